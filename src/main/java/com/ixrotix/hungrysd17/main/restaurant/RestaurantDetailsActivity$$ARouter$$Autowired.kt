/*
 * On inject, this looks up the router's SerializationService and fills the activity's restaurant
 * and mealMode from its launching intent. It must run after the intent is set and before either
 * field is read.
 */
package com.ixrotix.hungrysd17.main.restaurant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route extras into RestaurantDetailsActivity fields.
 */
class `RestaurantDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a RestaurantDetailsActivity throws ClassCastException here.
        val substitute = target as RestaurantDetailsActivity
        // The "restaurant" extra is required: without it this throws.
        substitute.restaurant = substitute.intent.getParcelableExtra("restaurant")!!
        // If the extras bundle or the meal_mode key is missing, mealMode keeps its current value.
        substitute.mealMode = substitute.intent.extras?.getString("meal_mode", substitute.mealMode) ?: substitute.mealMode
    }
}
