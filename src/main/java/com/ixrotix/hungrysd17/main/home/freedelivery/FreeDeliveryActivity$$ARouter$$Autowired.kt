/*
 * When ARouter injects a FreeDeliveryActivity, reads the "meal_mode" and "DishServiceType" string
 * extras from its intent into mealMode and dishServiceType.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route extras into FreeDeliveryActivity fields.
 */
class `FreeDeliveryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as FreeDeliveryActivity
        // A missing extra keeps the field's default.
        substitute.mealMode = substitute.intent.extras?.getString("meal_mode", substitute.mealMode) ?: substitute.mealMode
        // With no extras bundle at all, extras is null and the elvis keeps the field's current
        // value.
        substitute.dishServiceType = substitute.intent.extras?.getString("DishServiceType", substitute.dishServiceType)
                ?: substitute.dishServiceType
    }
}
