/*
 * Sets the coupon of a FirstOrderCouponDialogFragment from the coupon parcelable in its arguments
 * when ARouter injects it; both the arguments and that parcelable must be present.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FirstOrderCouponDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FirstOrderCouponDialogFragment
        substitute.coupon = substitute.arguments!!.getParcelable("coupon")!!
    }
}
