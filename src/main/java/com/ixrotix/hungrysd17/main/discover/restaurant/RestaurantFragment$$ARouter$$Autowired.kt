package com.ixrotix.hungrysd17.main.discover.restaurant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies route arguments into RestaurantFragment fields.
 */
class `RestaurantFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RestaurantFragment
        // The arguments must carry a non-null "restaurant_id" string; otherwise this throws.
        substitute.restaurantId = substitute.arguments!!.getString("restaurant_id")!!
    }
}
