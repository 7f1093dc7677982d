/*
 * When inject runs, this fills SelectCouponFragment's couponId, mealMode, customerPickupMethod and
 * orderLocationId from the fragment's arguments bundle, under the keys coupon_id, meal_mode,
 * customerPickupMethod and orderLocationId.
 */
package main.checkout.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectCouponFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute = target as SelectCouponFragment
        // A key missing from the arguments keeps the field's default.
        substitute.couponId = substitute.arguments?.getString("coupon_id") ?: substitute.couponId
        // A null arguments bundle also leaves all four fields at their current values.
        substitute.mealMode = substitute.arguments?.getString("meal_mode") ?: substitute.mealMode
        substitute.customerPickupMethod = substitute.arguments?.getString("customerPickupMethod") ?: substitute.customerPickupMethod
        substitute.orderLocationId = substitute.arguments?.getString("orderLocationId") ?: substitute.orderLocationId
    }
}
