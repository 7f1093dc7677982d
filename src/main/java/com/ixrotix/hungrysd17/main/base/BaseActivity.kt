/*
 * Common base for the app's screens. It keeps context references, runs a permission check in
 * onStart, and offers toast and loading-dialog helpers. It forwards activity and permission
 * results to fragments. On each resume it looks in the clipboard for a share tag and, when
 * grouponDataSource and schedulerProvider are set, fetches the share info off the main thread,
 * then shows a dialog that can open the group screen. onCreate must assign context before onStart
 * and onResume read it.
 */
package com.ixrotix.hungrysd17.main.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.extensions.requirePermissions
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.basic.util.Utils
import com.ixrotix.basic.view.HungryToast
import com.ixrotix.basic.view.LoadingIosDialog
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.groupon.GrouponDataSource
import com.ixrotix.repo.groupon.model.GrouponShareInfo
import io.reactivex.disposables.Disposable

open class BaseActivity : AppCompatActivity(), BaseContract.IView {
    /**
     * Both this field and activity are set to this in onCreate; reading them earlier throws.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    private var toast: Toast? = null
    private var loadingDialog: LoadingIosDialog? = null

    /**
     * Nothing in this class assigns these two; Dagger sets them in the activities it injects. A
     * screen left without them (the splash, the full-screen ad) leaves the clipboard's tag for the
     * next injected screen.
     */
    lateinit var grouponDataSource: GrouponDataSource

    lateinit var schedulerProvider: BaseSchedulerProvider

    /**
     * The default empty list skips the check in onStart, so onPermissionChecked is never called
     * from there.
     */
    protected open val requiredPermissions: Array<String>
        get() = emptyArray()

    protected open fun onPermissionChecked(granted: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        activity = this
    }

    override fun onStart() {
        super.onStart()
        // 121: request code for the activity's own required permissions
        if (requiredPermissions.isNotEmpty() && !requirePermissions(requiredPermissions, 121)) {
            onPermissionChecked(true)
        }
    }

    override fun showLoading() {
        showLoadingDialog("")
    }

    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
        }
    }

    // Reads the groupon share id from a "[HungryUS:...]" tag in the clipboard text
    private fun extractHungryUsTag(): String {
        // Example: for "go [HungryUS:abc] now", head is at the opening bracket and tail at the
        // first ] after it, and the substring after the 10-character prefix is "abc". A missing ]
        // or "[HungryUS:]" yields "", which onResume skips.
        var ret = ""
        val clipText = Utils.getClipboardText(context)
        if (clipText.contains("[HungryUS:")) {
            val head = clipText.indexOf("[HungryUS:", 0)
            val tail = clipText.indexOf("]", head)
            if (tail >= 0) {
                ret = clipText.substring(head + "[HungryUS:".length, tail)
            }
        }

        return ret
    }

    fun showToastResId(resId: Int, duration: Int, gravity: Int = Gravity.NO_GRAVITY) {
        // A resource id of 0 becomes null, which showToast drops.
        val text = if (resId == 0) null else getString(resId)
        showToast(text, duration, gravity)
    }

    fun showToast(s: CharSequence?, duration: Int, gravity: Int = Gravity.NO_GRAVITY) {
        if (s == null || s.isEmpty()) return
        // Cancelling the previous toast keeps at most one toast from this activity on screen; the
        // new one is built on the application context.
        if (toast != null) {
            toast!!.cancel()
        }
        toast = HungryToast.makeCustomView(applicationContext, s, duration, gravity)
        toast?.show()
    }

    @SuppressLint("CheckResult")
    private fun fetchGrouponShareInfo(grouponId: String) {
        // The work runs on the IO scheduler and the callbacks on the UI scheduler, so the loading
        // and dialog calls touch views on the main thread. Each callback is skipped once the
        // activity is finishing.
        grouponDataSource.parseGrouponShareInfo(grouponId)
                .onErrorResumeNext(SingleResumeFunc())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribe(object : NetSingleObserver<GrouponShareInfo>() {
                    override fun doOnSubscribe(d: Disposable) {
                        if (!isFinishing) {
                            showLoading()
                        }
                    }

                    override fun onResult(info: GrouponShareInfo) {
                        if (!isFinishing) {
                            dismissLoading()
                            // Overwriting the clipboard removes the tag, so the next resume does
                            // not fetch the same share again; the error path does the same.
                            Utils.copyToClipboard(context, "")
                            showGrouponShareResultDialog(info)
                        }
                    }

                    override fun onNetError(error: NetException) {
                        if (!isFinishing) {
                            dismissLoading()
                            Utils.copyToClipboard(context, "")
                        }
                    }
                })
    }

    private fun showGrouponShareResultDialog(grouponInfo: GrouponShareInfo) {
        // "Open" routes to the group screen with the vendor, city, schedule and delivery date from
        // the share info; the cancel button only dismisses the dialog.
        AlertDialog.Builder(context)
                .setMessage(getString(R.string.open_groupon_copy_id_text, grouponInfo.grouponScheduleName))
                .setNegativeButton("Open") { dialog, _ ->
                    ARouter.getInstance().build("/app/group")
                            .withString("vendor_id", grouponInfo.vendorId)
                            .withString("groupon_city_id", grouponInfo.cityId)
                            .withString("groupon_schedule_id", grouponInfo.grouponScheduleId)
                            .withString("vendor_date", grouponInfo.deliveryDate)
                            .navigation()
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    fun showLoadingDialog(msg: String) {
        // The dialog is built once and then reused, so a message only takes effect on the first
        // call.
        if (loadingDialog == null) {
            val builder = LoadingIosDialog.Builder(this)
            builder.setCancelable(false)
            if (!TextUtils.isEmpty(msg)) {
                builder.setMessage(msg)
            }
            loadingDialog = builder.build()
        }
        loadingDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every fragment receives the result before the activity's own handling, whichever
        // fragment started the request.
        for (frag in supportFragmentManager.fragments) {
            frag.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 121 is the code used in onStart. Codes 122 and 123 go to the fragments, and any other
        // code is left to super alone.
        if (requestCode == 121) {
            onPermissionChecked(Utils.allGranted(grantResults))
        } else if (requestCode == 122 || requestCode == 123) {
            // Requests made by fragments are passed on to them
            for (frag in supportFragmentManager.fragments) {
                frag.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The clipboard is checked for a share tag on every resume of an injected screen.
        val grouponId = extractHungryUsTag()
        // The isInitialized checks let screens that never set these fields skip the fetch instead
        // of throwing.
        if (!TextUtils.isEmpty(grouponId) && ::grouponDataSource.isInitialized && ::schedulerProvider.isInitialized) {
            fetchGrouponShareInfo(grouponId)
        }
    }

    companion object {

        /**
         * Holds the fine and coarse location permission names in one array.
         */
        val locationPermissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
    }
}
