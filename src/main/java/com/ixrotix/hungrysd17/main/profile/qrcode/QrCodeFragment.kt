/*
 * Shows the user's QR code in a dialog-styled fragment. Once the view exists, ARouter injection
 * fills avatar URL, object id and nickname from the arguments. Those values then fill the header,
 * avatar and nickname views and a QR bitmap, and the back arrow dismisses the dialog.
 */
package com.ixrotix.hungrysd17.main.profile.qrcode

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.QrUtils

@Route(path = "/app/fragment/my_qr_code")
class QrCodeFragment: BaseDialogFragment() {

    /**
     * lateinit, so if the argument was never supplied, the first read in showQrCode throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "user_avatar_url")
    lateinit var avatarUrl: String

    @Autowired(name = "user_object_id")
    lateinit var objectId: String

    @Autowired(name = "user_nickname")
    lateinit var nickName: String

    override fun isFragmentDialogStyle() = true
    override fun getLayoutResId() =  R.layout.fragment_my_qr_code

    private fun initBackButton() {
        val headerBack = requireView().findViewById<ImageView>(R.id.header_back)
        headerBack.setOnClickListener {
            dismiss()
        }
    }

    private fun showQrCode() {
            requireView().findViewById<TextView>(R.id.header_title).setText(R.string.my_qr_code)
            val ivIcon = requireView().findViewById<ImageView>(R.id.iv_profile_qr_icon)
            // The default avatar serves as both placeholder and error image.
            ImageUtils.loadWithResources(ivIcon, avatarUrl,
                R.drawable.ic_profile_default_avatar, R.drawable.ic_profile_default_avatar, true)
            val tvNickname = requireView().findViewById<TextView>(R.id.tv_profile_qr_nickname)
            tvNickname.setText(nickName)
            val ivQr = requireView().findViewById<ImageView>(R.id.iv_profile_qr)
            // Only objectId is encoded in the QR image.
            ivQr.setImageBitmap(QrUtils.createQrCode(hostActivity, objectId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before showQrCode, which reads the lateinit properties this call sets.
        ARouter.getInstance().inject(this)
        showQrCode()
        initBackButton()
    }
}
