/*
 * Copies the route arguments change_type and change_content onto a ChangeFragment's fields, using
 * "" when a key is absent. A null target, null arguments or a target of another type throws
 * instead.
 */
package com.ixrotix.hungrysd17.main.profile.settings.change

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChangeFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // ChangeFragment calls this through ARouter's inject(this) in onViewCreated.
        val substitute = target as ChangeFragment?
        substitute!!.changeType = substitute.arguments!!.getString("change_type") ?: ""

        substitute.changeContent = substitute.arguments!!.getString("change_content") ?: ""
    }
}
