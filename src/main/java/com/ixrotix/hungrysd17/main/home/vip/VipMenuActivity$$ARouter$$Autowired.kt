/*
 * Copies the "meal_mode" intent extra into a VipMenuActivity's mealMode field when ARouter injects
 * it, falling back to an empty string when the extra is absent.
 */
package com.ixrotix.hungrysd17.main.home.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VipMenuActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as VipMenuActivity
        // mealMode must be set before it is read; the activity calls inject before it applies its
        // theme.
        substitute.mealMode = substitute.intent.getStringExtra("meal_mode") ?: ""
    }
}
