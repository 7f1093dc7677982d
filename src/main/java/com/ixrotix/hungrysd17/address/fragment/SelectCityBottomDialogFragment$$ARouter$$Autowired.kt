/*
 * Fills the city dialog's fields from its routing arguments, which must be set. "city_list" is
 * cast straight to a non-null list, so it must be present. "select_city_id" and "meal_mode" are
 * assigned only when present; otherwise selectCityId stays uninitialized and mealMode keeps its
 * default.
 */
package com.ixrotix.hungrysd17.address.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.repo.address.model.City

class `SelectCityBottomDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectCityBottomDialogFragment?
        substitute!!.cityList = substitute.getArguments()!!.getSerializable("city_list") as ArrayList<City>
        substitute.getArguments()!!.getString("select_city_id")?.let { substitute.selectCityId = it }
        substitute.getArguments()!!.getString("meal_mode")?.let { substitute.mealMode = it }
    }
}
