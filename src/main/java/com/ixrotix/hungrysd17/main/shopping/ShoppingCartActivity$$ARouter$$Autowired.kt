/*
 * Fills the autowired field of ShoppingCartActivity from its launch intent when ARouter injection
 * runs, which ShoppingCartActivity.onCreate does before it reads mealMode.
 */
package com.ixrotix.hungrysd17.main.shopping

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `ShoppingCartActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = target as ShoppingCartActivity
        // The "meal_mode" extra is optional: without it the "LUNCH" default is
        // kept.
        substitute.mealMode = substitute.intent.getStringExtra("meal_mode") ?: substitute.mealMode
    }
}
