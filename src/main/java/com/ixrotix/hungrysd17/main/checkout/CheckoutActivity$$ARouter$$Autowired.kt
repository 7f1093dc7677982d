/*
 * ARouter injector that copies launch intent extras into a CheckoutActivity: the dish list, the
 * user location JSON string and the meal mode.
 */
package com.ixrotix.hungrysd17.main.checkout

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity

class `CheckoutActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CheckoutActivity
    (substitute.intent.getSerializableExtra("dish_db_list") as ArrayList<ShoppingDishEntity>?)?.let { substitute.dishes = it }
    substitute.userLocationJson = substitute.intent.getStringExtra("user_location")
    // When the meal mode extra is absent the activity keeps its existing mealMode; a missing dish
    // list likewise leaves dishes unchanged.
    substitute.mealMode = substitute.intent.getStringExtra("meal_mode") ?: substitute.mealMode
  }
}
