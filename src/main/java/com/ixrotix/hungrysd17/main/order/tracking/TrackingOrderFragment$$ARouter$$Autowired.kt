/*
 * Copies the meal_mode and order_id strings from the fragment's arguments into its fields when
 * ARouter injects it. A missing key keeps the field's current value, while a null arguments bundle
 * throws at the !! check.
 */
package com.ixrotix.hungrysd17.main.order.tracking

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TrackingOrderFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetIns = target as TrackingOrderFragment
        targetIns.mealMode = targetIns.arguments!!.getString("meal_mode") ?: targetIns.mealMode
        targetIns.orderId = targetIns.arguments!!.getString("order_id") ?: targetIns.orderId
    }
}
