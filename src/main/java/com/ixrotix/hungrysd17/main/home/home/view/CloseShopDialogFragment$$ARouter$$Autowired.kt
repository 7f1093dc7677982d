/*
 * Fills the meal mode field of a CloseShopDialogFragment from its arguments bundle when ARouter
 * injects that fragment; the fragment must already have arguments attached.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CloseShopDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Resolved through ARouter on each injection.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CloseShopDialogFragment
        // Without a "meal_mode" string in the arguments the field default is kept.
        substitute.mealMode = substitute.arguments!!.getString("meal_mode") ?: substitute.mealMode
    }
}
