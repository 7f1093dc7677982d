/*
 * Copies three string arguments from a QrCodeFragment's Bundle into its autowired properties,
 * matching each Bundle key to the name set in that property's Autowired annotation.
 */
package com.ixrotix.hungrysd17.main.profile.qrcode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QrCodeFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  // Fills the autowired fields of the fragment from its arguments
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if ARouter hands in any other target.
    val substitute = target as QrCodeFragment

    // arguments!! throws if the fragment was created without a Bundle; an absent key leaves the
    // lateinit property unset.
    substitute.arguments!!.getString("user_avatar_url")?.let { substitute.avatarUrl = it }

    substitute.arguments!!.getString("user_object_id")?.let { substitute.objectId = it }

    substitute.arguments!!.getString("user_nickname")?.let { substitute.nickName = it }

  }
}
