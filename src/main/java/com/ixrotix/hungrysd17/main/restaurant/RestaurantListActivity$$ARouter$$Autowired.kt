/*
 * On inject, this looks up the router's SerializationService and sets the activity's mealMode from
 * the intent extras. It has to run before mealMode is read.
 */
package com.ixrotix.hungrysd17.main.restaurant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route extras into RestaurantListActivity fields.
 */
class `RestaurantListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute = target as RestaurantListActivity
        // A missing extra keeps the field's default.
        substitute.mealMode = substitute.intent.extras?.getString("meal_mode", substitute.mealMode) ?: substitute.mealMode
    }
}
