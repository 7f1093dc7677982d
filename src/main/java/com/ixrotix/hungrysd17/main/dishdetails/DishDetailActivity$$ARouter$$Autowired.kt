package com.ixrotix.hungrysd17.main.dishdetails

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route extras into DishDetailActivity fields; the dish arrives as JSON.
 */
class `DishDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DishDetailActivity
        // A missing extra keeps the field's default.
        substitute.mealMode = substitute.intent.extras?.getString("meal_mode", substitute.mealMode) ?: substitute.mealMode
        substitute.mDishJson = substitute.intent.extras?.getString("dish", substitute.mDishJson) ?: substitute.mDishJson
    }
}
