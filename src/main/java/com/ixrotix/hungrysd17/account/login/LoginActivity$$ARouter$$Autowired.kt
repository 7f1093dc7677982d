/*
 * Injects LoginActivity's clearAccount from its launch intent. It also looks up a
 * SerializationService, but this injection never uses it.
 */
package com.ixrotix.hungrysd17.account.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity
        // Reads the "isClearAccount" extra, and keeps the current field value as the default when
        // the extra is absent.
        substitute.clearAccount = substitute.getIntent().getBooleanExtra("isClearAccount", substitute.clearAccount)
    }
}
