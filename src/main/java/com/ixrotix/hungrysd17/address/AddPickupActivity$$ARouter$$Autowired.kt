/*
 * Copies intent extras into an AddPickupActivity's annotated fields when ARouter injects it.
 * inject casts its target, so it must be given an AddPickupActivity. Each boolean extra falls back
 * to the field's current value.
 */
package com.ixrotix.hungrysd17.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `AddPickupActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target : Any){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        var substitute = target as AddPickupActivity
        // A missing meal_mode extra keeps the field default.
        substitute.mealMode = substitute.getIntent().getStringExtra("meal_mode") ?: substitute.mealMode
        substitute.pickUpSpotIsDtd = substitute.getIntent().getBooleanExtra("pick_up_spot_is_dtd", substitute.pickUpSpotIsDtd)
        substitute.pickUpSpotIsAdd = substitute.getIntent().getBooleanExtra("pick_up_spot_is_add", substitute.pickUpSpotIsAdd)
        // Unlike the other extras, a missing user_location_manage extra sets the field to null.
        substitute.locationManageJson = substitute.getIntent().getStringExtra("user_location_manage")
    }
}
