/*
 * Shows the signed-in account's settings in a dialog-style fragment and sends each row tap to an
 * input dialog, an image picker, a confirmation dialog or a routed sub-screen. On view creation it
 * reads the locally cached account, fills the rows from it and only then attaches click handling.
 * Nickname, email and phone are edited in a routed input dialog, and closing that dialog reloads
 * the account and redraws the rows. A picked avatar is shown at once and sent to the profile
 * repository as a data URI. Logout clears local account data, the shopping dishes and the Intercom
 * identity, signs out of Facebook or Google depending on the login method, and restarts the main
 * screen in a fresh task.
 */
package com.ixrotix.hungrysd17.main.profile.settings

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.OnClickListener

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.basic.util.StringVerificationUtils
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.BitmapUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.model.Info
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.UpdateAvatar
import com.ixrotix.repo.profile.model.UpdateInfo
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.Disposable

import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings.*

import java.io.File
import java.util.UUID

/**
 * Registered under this route so other screens can obtain it through ARouter.
 */
@Route(path = "/app/fragment/settings")
class SettingsFragment : BaseDialogFragment(), OnClickListener, Injectable {

    /**
     * Used by submitUserInfo to send avatar, nickname or email updates.
     */
    @Inject
    lateinit var profileRepo: ProfileDataSource
    /**
     * Clears stored login data on logout and requests password reset emails.
     */
    @Inject
    lateinit var accountDataSource: AccountDataSource
    /**
     * Supplies the IO scheduler for network work and the UI scheduler for handling results.
     */
    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider

    override fun getLayoutResId() = R.layout.fragment_settings

    /**
     * Returning true tells BaseDialogFragment to present this screen in dialog style.
     */
    override fun isFragmentDialogStyle(): Boolean {
        return true
    }


    /**
     * Local copy of the cached account. When it is null, every read through ?. leaves the row at
     * its layout default. It is refreshed by loadAccount after each change dialog closes.
     */
    private var account: HungryAccount? = null

    /**
     * Reads from HungryAccountUtils rather than the network, so the rows only reflect what is
     * cached locally.
     */
    private fun loadAccount() {
        account = HungryAccountUtils.getAccount()
    }

    /**
     * Must run after the layout exists, because the synthetic properties look up views in it;
     * onClick tells the taps apart by comparing against these same views.
     */
    private fun bindClickListeners() {
        header_back.setOnClickListener(this)
        ll_setting_avatar.setOnClickListener(this)
        ll_setting_nickname.setOnClickListener(this)
        ll_setting_password.setOnClickListener(this)
        ll_setting_email.setOnClickListener(this)
        ll_setting_phone.setOnClickListener(this)
        ll_setting_notification_switch.setOnClickListener(this)
        ll_setting_wipe_cache.setOnClickListener(this)
        ll_setting_logout.setOnClickListener(this)
        ll_setting_about.setOnClickListener(this)
    }

    /**
     * A row is only overwritten when the account has a value, so a missing email or phone keeps
     * the layout's placeholder text and its "more" arrow.
     */
    private fun updateViews() {
        header_title.text = getString(R.string.settings)

        //nickname
        tv_setting_nickname.text = account?.nickname

        //email
        account?.email?.let { email ->
            tv_setting_email.text = email
            // Black text with the arrow hidden marks the email as set; onClick ignores taps on
            // this row once an email exists.
            tv_setting_email.setTextColor(Color.BLACK)
            tv_setting_email_more.visibility = View.GONE
        }

        //phone
        account?.phone?.let {
            // The phone number is shown only if it passes validation and has at most 14
            // characters. A 15-character value keeps the placeholder, but tapping the row still
            // opens the editor with the stored value.
            if (StringVerificationUtils.isValidPhoneNumber(it) && it.length <= 14) {
                tv_setting_phone.text = it
                tv_setting_phone.setTextColor(Color.BLACK)
                tv_setting_phone_more.visibility = View.GONE
            }
        }

        //avatar
        account?.avatar?.let { avatar ->
            ImageUtils.loadWithResources(iv_setting_avatar, avatar.url, R.drawable.ic_profile_default_avatar, R.drawable.ic_profile_default_avatar, true)
        }

        // version
        tv_setting_version.text = getString(R.string.version_text, Utils.getVersionName(hostContext))
    }

    /**
     * Local state is cleared first and remote sessions afterwards, so the navigation at the end
     * starts the main screen with no cached account even while a sign-out call is still running.
     */
    private fun logout() {
        accountDataSource.clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
        ShoppingDishDao(hostContext).clearAllDishes()
        HungryAccountUtils.clearGrouponLocation(hostContext)

        // Ending the Intercom session and registering an unidentified user keeps support chat
        // working without tying it to the old account.
        Intercom.client().logout()
        Intercom.client().registerUnidentifiedUser()
        when {
            // Reads loginMethod from this fragment's own account field, which setAccount(null)
            // above does not reset. Facebook is handled only when its SDK is initialized.
            account?.loginMethod == "facebook" && FacebookSdk.isInitialized() -> {
                val accessToken = AccessToken.getCurrentAccessToken()
                if (accessToken != null) {
                    // revoke the app's permissions, then drop the local Facebook session
                    GraphRequest(accessToken, "/me/permissions/",
                            null, HttpMethod.DELETE, object : GraphRequest.Callback {
                        override fun onCompleted(response: GraphResponse) {
                            // The session and web data are dropped inside the callback whatever
                            // the response is, so local sign-out happens even if the permission
                            // revoke fails.
                            AccessToken.setCurrentAccessToken(null)
                            LoginManager.getInstance().logOut()
                            Utils.clearWebData(hostContext)
                        }
                    }).executeAsync()
                }
            }
            // signOut needs a client built with sign-in options; the returned task is not awaited.
            account?.loginMethod == "google" -> {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.server_client_id))
                        .requestServerAuthCode(getString(R.string.server_client_id))
                        .requestEmail()
                        .build()

                val mGoogleSignInClient = GoogleSignIn.getClient(hostContext, gso)
                mGoogleSignInClient.signOut()
            }
        }
        // CLEAR_TASK combined with NEW_TASK removes the existing activities, so Back cannot return
        // to screens of the signed-out user.
        ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(hostContext)
        setDismissListener { }
    }

    /**
     * Logout runs only from the positive button; Cancel just closes the dialog.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(hostContext)
                .setTitle(R.string.log_out)
                .setMessage("Are you sure you want to log out of the user?")
                .setPositiveButton(R.string.ok) { _, _ ->
                    logout()
                }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    /**
     * onClick opens this only for "hungryus" accounts. Confirming sends a reset request for the
     * stored email, if there is one, and then logs out in every case.
     */
    private fun showResetPasswordDialog() {
        val dialog = AlertDialog.Builder(hostContext)
                .setTitle(R.string.reset_password)
        dialog.setMessage(getString(R.string.reset_password_dialog_msg, account?.email))
                .setPositiveButton(R.string.ok) { _, _ ->
                    account?.email?.let {
                        // Subscribed on IO with empty handlers, so neither success nor error
                        // reaches the UI, and logout does not wait for the request.
                        accountDataSource.forgetPassword(it).subscribeOn(schedulerProvider.ioScheduler).subscribe({}, {})
                    }
                    logout()
                }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // request code used by openAvatarPicker
                188 -> {
                    val list = PictureSelector.obtainMultipleResult(data)
                    // Only the first entry is used; openAvatarPicker limits the selection to one
                    // image.
                    if (list.size > 0) {
                        val media = list[0]
                        // A cropped image is read from cutPath; because openAvatarPicker enables
                        // cropping, this is the usual branch.
                        val path = if (media.isCut()) media.cutPath else media.path
                        val uri = Uri.fromFile(File(path))
                        val inputStream = hostContext.contentResolver.openInputStream(uri)
                        // use closes the stream after decoding. The bitmap is shown before the
                        // upload, so the new avatar appears even while the request is pending or
                        // if it fails.
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        ImageUtils.loadCircle(iv_setting_avatar, bitmap)

                        // A random UUID gives each upload its own file name with a .jpeg suffix.
                        val fileName = "${UUID.randomUUID()}.jpeg"
                        val fileSource = BitmapUtils.encodeToDataUri(bitmap)
                        val updateAvatar = UpdateAvatar(fileName, fileSource)
                        submitUserInfo(updateAvatar, null, null)
                    }
                }
            }
        }
    }

    /**
     * Opens the gallery with a camera option for exactly one image. Cropping is enabled with a 1:1
     * ratio, a 200×200 crop size and a circular dimmed layer. The result arrives in
     * onActivityResult under the same request code.
     */
    private fun openAvatarPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .sizeMultiplier(.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .cropWH(200, 200)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188)
    }

    /**
     * Confirming shows the success toast and dismisses the dialog.
     */
    private fun showWipeCacheDialog() {
        AlertDialog.Builder(hostContext)
                .setMessage(getString(R.string.dialog_wipe_cache_msg))
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    showToast(getString(R.string.wipe_cache_success), R.drawable.ic_toast_hint)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create().show()
    }

    /**
     * Each argument may be null; the avatar flow passes only the avatar. The request runs on IO
     * and its callbacks on the UI thread, with errors first passed through SingleResumeFunc. The
     * loading indicator appears on subscribe and is hidden on either result or error.
     */
    private fun submitUserInfo(avatar: UpdateAvatar?, nickname: String?,email: String?){
        val requestBody = UpdateInfo(avatar, nickname, email)
        profileRepo.updateUserInfo(requestBody)
                .onErrorResumeNext(SingleResumeFunc())
                .observeOn(schedulerProvider.uiScheduler)
                .subscribeOn(schedulerProvider.ioScheduler)
                .subscribe(object : NetSingleObserver<Info>() {
                    override fun onResult(t: Info) {
                        hideLoading()
                    }

                    override fun doOnSubscribe(d: Disposable) {
                        showLoading()
                    }

                    // Server errors and network errors are shown with different messages through
                    // HungryError.
                    override fun onNetError(error: NetException) {
                        hideLoading()
                        if (error is ServerException)
                            HungryError.showServerError(hostContext.applicationContext, error)
                        else
                            HungryError.showNetError(hostContext.applicationContext, error)

                    }

                })
    }

    /**
     * The routed fragment is shown only if navigation returns a BaseDialogFragment. When it is
     * dismissed, the account is reloaded from cache and the rows are redrawn, so values saved
     * there show up here.
     */
    private fun showChangeInput(changeType: String, changeContent: String?) {
        val dialog = ARouter.getInstance().build("/app/fragment/change_input")
                .withString("change_type", changeType)
                .withString("change_content", changeContent)
                .navigation()
        (dialog as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/change_input")
        (dialog as? BaseDialogFragment)?.setDismissListener{
            loadAccount()
            updateViews()
        }
    }

    /**
     * Order matters: the account must be loaded before updateViews reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadAccount()
        updateViews()
        bindClickListeners()
    }

    override fun onClick(view: View) {
        when {
            view == header_back -> {
                dismiss()
            }
            view == ll_setting_avatar -> {
                openAvatarPicker()
            }
            view == ll_setting_nickname -> {
                showChangeInput("change_type_name", account?.nickname)
            }
            // Only accounts that signed in with "hungryus" get the reset dialog; for other login
            // methods the tap does nothing.
            view == ll_setting_password -> {
                when (account?.loginMethod) {
                    "hungryus" -> {
                        showResetPasswordDialog()
                    }
                }
            }
            // Email can be edited only while it is empty, and the editor opens with empty content.
            view == ll_setting_email -> {
                if (TextUtils.isEmpty(account?.email)) {
                    showChangeInput("change_type_email", "")
                }
            }
            view == ll_setting_phone -> {
                showChangeInput("change_type_phone", account?.phone)
            }
            // If navigation does not return a BaseDialogFragment, ?: return leaves onClick without
            // showing anything.
            view == ll_setting_notification_switch -> {
                (ARouter.getInstance().build("/app/fragment/notification_switch").navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/notification_switch")
                        ?: return
            }
            view == ll_setting_about -> {
                (ARouter.getInstance().build("/app/fragment/about_us").navigation() as? BaseDialogFragment)?.show(childFragmentManager, "/app/fragment/about_us")
                        ?: return
            }
            view == ll_setting_wipe_cache -> {
                showWipeCacheDialog()
            }
            view == ll_setting_logout -> {
                showLogoutDialog()
            }
        }
    }
}
