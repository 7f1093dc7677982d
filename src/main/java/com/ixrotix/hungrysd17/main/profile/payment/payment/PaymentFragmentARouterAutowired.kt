/*
 * Copies the "payment_default" route argument into a PaymentFragment's defaultPayment field when
 * ARouter injects it.
 */
package com.ixrotix.hungrysd17.main.profile.payment.payment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter自动注入内容
 */
class `PaymentFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PaymentFragment
        // If the fragment has no arguments bundle, the !! throws.
        substitute.defaultPayment = substitute.arguments!!.getString("payment_default")
    }
}
