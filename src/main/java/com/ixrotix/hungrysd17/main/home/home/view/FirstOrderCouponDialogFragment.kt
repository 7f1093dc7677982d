package com.ixrotix.hungrysd17.main.home.home.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.profile.model.Coupon

/**
 * 首单折扣活动
 */
@Route(path = "/app/fragment/first_order_coupon")
class FirstOrderCouponDialogFragment : BaseDialogFragment() {

    /**
     * This field is lateinit, so the injector must set it before showDiscount reads it.
     */
    @Autowired(name = "coupon")
    lateinit var coupon: Coupon

    override val isFragmentDialogStyle: Boolean get() {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This has to run before showDiscount, which reads coupon.
        ARouter.getInstance().inject(this)
        showDiscount()
    }

    override val layoutResId: Int get() {
        return R.layout.popu_first_order_coupon
    }

    /**
     * Shows the coupon as percent off: a discountRate of 0.85 displays "15%".
     */
    private fun showDiscount() {
        // rounded so that floating point error (e.g. 0.55 * 100) does not drop a percent
        val discount = Math.round(100 - coupon.discountRate * 100).toInt()
        requireView().findViewById<TextView>(R.id.tv_popu_first_order).text = "$discount%"
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}
