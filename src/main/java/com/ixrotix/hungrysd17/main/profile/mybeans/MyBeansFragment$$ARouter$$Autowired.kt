/*
 * Copies the "user_bean_number" argument into a MyBeansFragment's userBeanNumber when ARouter
 * injects that fragment.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyBeansFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyBeansFragment
        // The !! throws when the fragment has no arguments bundle, and Bundle.getInt gives 0 when
        // the key is absent.
        substitute.userBeanNumber = substitute.arguments!!.getInt("user_bean_number")
    }
}
