/*
 * Copies the "meal_mode" and "order_id" string arguments of a DtdTrackingOrderFragment into its
 * fields, keeping each field's current value when the key is absent or null.
 */
package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DtdTrackingOrderFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException, and a fragment with no arguments throws
        // on the !! below.
        val substitute = target as DtdTrackingOrderFragment

        substitute.mealMode = substitute.arguments!!.getString("meal_mode") ?: substitute.mealMode

        substitute.orderId = substitute.arguments!!.getString("order_id") ?: substitute.orderId
    }
}
