/*
 * Fills OrderRatingsFragment's routed fields from its arguments Bundle when the fragment calls
 * ARouter's inject. "order_id" goes to orderId only when present, and "order" goes to orderJson,
 * which may be null. The arguments must be set, or the !! throws.
 */
package com.ixrotix.hungrysd17.main.order.ratings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderRatingsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderRatingsFragment
        val bundle = substitute.getArguments()
        // a missing id leaves the lateinit property uninitialized
        bundle!!.getString("order_id")?.let { substitute.orderId = it }
        substitute.orderJson = bundle.getString("order")
    }
}
