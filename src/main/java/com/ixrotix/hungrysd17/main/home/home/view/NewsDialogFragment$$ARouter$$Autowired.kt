/*
 * Sets the news item of a NewsDialogFragment from the news parcelable in its arguments when
 * ARouter injects it; a missing parcelable leaves the field null, while the bundle must exist.
 */
package com.ixrotix.hungrysd17.main.home.home.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NewsDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewsDialogFragment
        substitute.news = substitute.arguments!!.getParcelable("news")
    }
}
