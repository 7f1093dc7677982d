/*
 * Shows a bottom sheet with three share targets and a cancel button, and passes the chosen target
 * to OnekeyShare. newInstance packs the share type, link, number and optional message into the
 * arguments bundle. setupDialog inflates the layout, then copies those arguments into fields
 * through readArguments, then wires the clicks through bindViews, and finally sets the dialog
 * content. A click calls share, which builds the title from ShareMessage. It uses the caller's
 * message as the body if one was given, or a generated one if not, and opens the share UI for that
 * one platform.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.sharesdk.facebook.Facebook
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.checkout.model.ShareMessage

class ShareBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Compared against the ShareMessage type constants to choose the wording; it stays empty when
     * no argument was supplied.
     */
    private var shareType: String = ""
    /**
     * Only used when no message was passed; for the beans award type ShareMessage divides it by
     * 100.
     */
    private var number: Double = 0.0
    private var shareLink: String = ""
    private var shareMessage: String = ""

    private fun readArguments() {
        arguments?.let {
            shareType = it.getString("shareType") ?: ""
            // Bundle.getDouble returns 0.0 when the key is missing, matching the field default.
            number = it.getDouble("number")
            shareLink = it.getString("shareLink") ?: ""
            shareMessage = it.getString("shareMessage") ?: ""
        }
    }

    private fun bindViews(view: View) {
        val weixin: ImageView = view.findViewById(R.id.iv_share_app_weixin)
        val facebook: ImageView = view.findViewById(R.id.iv_share_app_facebook)
        val weixinFirends: ImageView = view.findViewById(R.id.iv_share_app_weixin_firends)
        val cancel: TextView = view.findViewById(R.id.tv_share_app_cancel)

        // Each icon passes the SDK platform's NAME constant, and ShareMessage compares this value
        // against Facebook.NAME to pick English or non-English wording.
        weixin.setOnClickListener { share(Wechat.NAME) }
        facebook.setOnClickListener { share(Facebook.NAME) }
        weixinFirends.setOnClickListener { share(WechatMoments.NAME) }
        cancel.setOnClickListener { this@ShareBottomDialogFragment.dismiss() }
    }

    private fun share(shareTo: String) {
        val title = ShareMessage.getTitle(shareType, shareTo)
        // A caller message wins; a null message is stored as "" by readArguments, so it falls back
        // to generated text.
        val text = if (TextUtils.isEmpty(shareMessage)) {
            ShareMessage.getText(shareType, shareTo, number)
        } else {
            shareMessage
        }
        val oks = OnekeyShare()
        // Names the single target platform for this share.
        oks.setPlatform(shareTo)
        oks.setTitle(title)
        // The same link is used as both the title URL and the content URL.
        oks.setTitleUrl(shareLink)
        oks.setText(text)
        oks.setImageData(BitmapFactory.decodeResource(this.resources, R.mipmap.icon_launcher))

        oks.setUrl(shareLink)

        // 启动分享GUI
        oks.show(activity)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(activity, R.layout.fragment_share_dialog, null)
        // Must run before bindViews is used, because share reads these fields when a click fires.
        readArguments()
        bindViews(view)
        dialog.setContentView(view)
    }

    companion object {

        fun newInstance(shareType: String, shareLink: String, number: Double = 0.0,
                        shareMessage: String? = null): ShareBottomDialogFragment {
            val args = Bundle()
            args.putString("shareType", shareType)
            args.putDouble("number", number)
            args.putString("shareLink", shareLink)
            // May be null; readArguments turns a missing or null value into "".
            args.putString("shareMessage", shareMessage)
            val fragment = ShareBottomDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
