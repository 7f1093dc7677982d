/*
 * Reads the string extras named in GrouponAddPickupActivity's @Autowired annotations from its
 * launching intent and assigns each to the matching field; the ARouter inject call in onCreate
 * runs it before the theme and views are set up.
 */
package com.ixrotix.hungrysd17.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter @Autowired intent extras into GrouponAddPickupActivity.
 */
class `GrouponAddPickupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        // The cast throws if inject is given any other object.
        val substitute = target as GrouponAddPickupActivity
        substitute.mealMode = substitute.getIntent().getStringExtra("meal_mode")
        substitute.scheduleId = substitute.getIntent().getStringExtra("groupon_schedule_id")
        substitute.vendorDeliveryMethod = substitute.getIntent().getStringExtra("groupon_vendor_delivery_method")
        substitute.vendorType = substitute.getIntent().getStringExtra("groupon_vendor_type")
        substitute.cutOffDate = substitute.getIntent().getStringExtra("groupon_cut_off_date")
        substitute.userGrouponLocation = substitute.getIntent().getStringExtra("user_groupon_location_manage")
    }
}
