/*
 * Copies the "update" parcelable from an UpdateAppDialogFragment's arguments into its updateInfo
 * field; the fragment triggers this through ARouter's inject call in onViewCreated.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `UpdateAppDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: UpdateAppDialogFragment = target as UpdateAppDialogFragment
        // Throws if the fragment has no arguments bundle; a missing "update" key leaves updateInfo
        // null.
        substitute.updateInfo = substitute.arguments!!.getParcelable("update")
    }
}
