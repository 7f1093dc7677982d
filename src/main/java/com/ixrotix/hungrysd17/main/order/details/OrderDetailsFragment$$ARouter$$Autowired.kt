/*
 * When ARouter injects an OrderDetailsFragment, copies its meal_mode and order_id string arguments
 * into the matching fields.
 */
package com.ixrotix.hungrysd17.main.order.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter passes any other target type.
        val substitute = target as OrderDetailsFragment
        // A key missing from the arguments keeps the field's default.
        substitute.mealMode = substitute.arguments?.getString("meal_mode") ?: substitute.mealMode
        // A null arguments bundle leaves both this field and mealMode unchanged.
        substitute.orderId = substitute.arguments?.getString("order_id") ?: substitute.orderId
    }
}
