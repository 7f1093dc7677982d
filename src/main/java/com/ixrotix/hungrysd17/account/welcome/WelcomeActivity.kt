/*
 * Lets a newly registered user choose an optional avatar and nickname, then saves them through the
 * change presenter or skips straight to the main screen. Tapping the avatar area or camera icon
 * opens PictureSelector; the cropped picture comes back in onActivityResult, is shown as a circle
 * and kept in avatar as a data-URI UpdateAvatar until Done is pressed. Done checks the trimmed
 * nickname length before calling updateUserInfo, and the presenter's switchToProfilePage callback
 * opens main as a fresh task. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.ixrotix.hungrysd17.account.welcome

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract
import com.ixrotix.hungrysd17.utils.BitmapUtils
import com.ixrotix.repo.profile.model.UpdateAvatar
import com.jaeger.library.StatusBarUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

import java.io.File
import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_avatar_nickname.*

@Route(path = "/app/Welcome")
class WelcomeActivity : BaseFragmentActivity(), ChangeContract.View {

    // Field-injected; it must be set before onCreate calls attachPresenter.
    @Inject
    lateinit var changePresenter: ChangeContract.Presenter

    // Stays null until a picture is returned; a later pick replaces it, and it is sent as it
    // stands, null included, when Done is pressed.
    private var avatar: UpdateAvatar? = null

    private fun attachPresenter() {
        changePresenter.attachView(this)
    }

    // Allows exactly one image, from the gallery or the camera, cropped to a square with a
    // circular dim layer.
    private fun openPictureSelector() {
        // the picked picture comes back in onActivityResult with request code 188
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
                .sizeMultiplier(0.5f)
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

    // The avatar area and the camera icon open the same selector.
    private fun setupListeners() {
        rl_avatar.setOnClickListener{
            openPictureSelector()
        }
        iv_camera.setOnClickListener {
            openPictureSelector()
        }

        btn_done.setOnClickListener{
            // Trimmed first, so a nickname of only spaces counts as empty.
            val nickname = edt_nickname.getText().trim().toString()
            if (!TextUtils.isEmpty(nickname)) {
                val len = nickname.length
                // Worked example: "A" (1 char) or a 25-char name shows the toast and sends
                // nothing; "Jo" (2) up to 24 chars is sent.
                if (2 > len || 24 < len) {
                    showToastResId(R.string.nickname_characters, R.drawable.ic_toast_hint)
                } else {
                    changePresenter.updateUserInfo(avatar, nickname, null)
                }
            } else {
                // An empty nickname still sends an update, with "" and whatever avatar was picked.
                changePresenter.updateUserInfo(avatar, "", null)
            }
        }

        // Skip sends neither nickname nor avatar.
        btn_skip.setOnClickListener {
            switchToProfilePage()
        }
    }

    private fun navigateToMain() {
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from main cannot return to
        // this screen or the register screen.
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(this)
    }

    // Runs the base hideLoading and also dismisses the loading dialog.
    override fun hideLoading() {
        super<BaseFragmentActivity>.hideLoading()
        dismissLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(context, error)
    }

    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(context, error)
    }

    // Skipping opens main without sending any nickname or avatar; a saved update opens it too.
    override fun switchToProfilePage() {
        navigateToMain()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the current avatar untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.size > 0) {
                    val media = selectList[0]
                    // Uses the cropped file when the picture was cropped, otherwise the original
                    // path.
                    val path = if (media.isCut()) media.cutPath else media.path
                    val uri = Uri.fromFile(File(path))
                    val input = contentResolver.openInputStream(uri)
                    // use closes the stream once the bitmap is decoded.
                    val bitmap = input.use { BitmapFactory.decodeStream(it) }
                    ImageUtils.loadCircle(iv_avatar, bitmap)
                    iv_avatar.setVisibility(View.VISIBLE)
                    rl_avatar.setVisibility(View.GONE)
                    // A random UUID gives each pick its own file name.
                    val filename = UUID.randomUUID().toString() + ".jpeg"
                    // The bitmap is encoded as a data URI string, which is what UpdateAvatar
                    // carries to updateUserInfo.
                    val content = BitmapUtils.encodeToDataUri(bitmap)
                    avatar = UpdateAvatar(filename, content)
                }
            }
        }
    }

    // life cycle start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar_nickname)

        StatusBarUtil.setDarkMode(this)

        attachPresenter()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching after super.onDestroy stops the presenter from calling back into this
        // destroyed activity.
        changePresenter.detachView()
    }
}
