/*
 * Copies the dialog's routing arguments into its fields: "meal_mode" into mealMode and
 * "groupon_vendor_delivery_method" into deliveryMethod, keeping each field's current value when
 * its key is absent. The target must have arguments set, since they are dereferenced with !!.
 */
package com.ixrotix.hungrysd17.address.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectAddPickupTypeBottomDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectAddPickupTypeBottomDialogFragment?
        substitute!!.mealMode = substitute.getArguments()!!.getString("meal_mode") ?: substitute.mealMode
        substitute.deliveryMethod = substitute.getArguments()!!.getString("groupon_vendor_delivery_method") ?: substitute.deliveryMethod
    }
}
