/*
 * When ARouter injects VipActivity, fills its defaultSelectType from the launching intent's
 * DEFAULT_SELECT_TYPE string extra, which is null if the extra is absent.
 */
package com.ixrotix.hungrysd17.main.profile.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `VipActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException here.
    val substitute = target as VipActivity
    substitute.defaultSelectType = substitute.intent.getStringExtra("DEFAULT_SELECT_TYPE")
  }
}
