package com.ixrotix.hungrysd17.main.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the "$$ARouter$$Autowired" suffix on the target's class name.
class `SearchFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a SearchFragment, or this throws ClassCastException. Keys must match
        // the fragment's arguments. A missing key keeps the field's default.
        var substitute = target as SearchFragment
        substitute.mealMode = substitute.arguments!!.getString("meal_mode", substitute.mealMode)
        substitute.grouponCityId = substitute.arguments!!.getString("groupon_city_id", substitute.grouponCityId)
        substitute.isShowTabbar = substitute.arguments!!.getBoolean("is_show_tabbar", substitute.isShowTabbar)
        substitute.isOnlyShowNew = substitute.arguments!!.getBoolean("is_only_show_new", substitute.isOnlyShowNew)
        substitute.isVip = substitute.arguments!!.getBoolean("is_vip", substitute.isVip)
    }
}
