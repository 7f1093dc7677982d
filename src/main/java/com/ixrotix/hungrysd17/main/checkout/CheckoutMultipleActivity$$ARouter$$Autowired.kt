/*
 * Copies the extras that CheckoutMultipleActivity reads from its launching intent when ARouter
 * injects it. These are the serialized group list, the location JSON string and the meal mode, and
 * the meal mode keeps the activity's current value when its extra is absent.
 */
package com.ixrotix.hungrysd17.main.checkout

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import java.util.ArrayList

/**
 * ARouter auto generate
 */
class `CheckoutMultipleActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a CheckoutMultipleActivity, or this cast throws ClassCastException.
        val substitute = target as CheckoutMultipleActivity
        substitute.shoppingGroupList = substitute.intent.getSerializableExtra("groupon_goods_list") as ArrayList<ShoppingGroupEntity>
        substitute.userGrouponLocationJson = substitute.intent.getStringExtra("user_groupon_location_manage")
        substitute.mealMode = substitute.intent.getStringExtra("meal_mode") ?: substitute.mealMode
    }

}
