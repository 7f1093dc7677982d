/*
 * Base fragment that inflates its layout once and reuses that root view, keeps the host Context
 * and Activity from onAttach, requests subclass-declared permissions on each onStart, and wraps
 * loading dialog and toast display. Permission results are routed by request code, 122 for a
 * fragment with no parent and 123 for a nested one. onAttach must run before the dialog or toast
 * helpers, which read mContext.
 */
package com.ixrotix.hungrysd17.main.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.extensions.requirePermissions
import com.ixrotix.basic.util.Utils
import com.ixrotix.basic.view.HungryToast
import com.ixrotix.basic.view.LoadingIosDialog
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseFragment : Fragment(), HasSupportFragmentInjector, BaseContract.IView {

  /** 持有宿主的Activity */
  protected lateinit var mActivity: Activity

  /** 持有宿主的Context */
  protected lateinit var mContext: Context

  /**
   * Reading this before onAttach, or when the attached context is not an Activity, throws because
   * mActivity is lateinit.
   */
  protected val hostActivity: Activity
    get() = mActivity

  protected val hostContext: Context
    get() = mContext

  /**
   * Kept after onDestroyView, so onCreateView hands back the same view and its state instead of
   * inflating again.
   */
  private var rootView: View? = null

  private var toast: Toast? = null
  private var loadingDialog: LoadingIosDialog? = null


  protected abstract fun getLayoutId(): Int
  abstract fun clearViews()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.mContext = context
    if (context is Activity) {
      this.mActivity = context
    }
  }

  /**
   * Every child fragment receives every result, whatever its request code, before this fragment's
   * own handling.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    childFragmentManager.fragments.forEach {
      it.onActivityResult(requestCode, resultCode, data)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false)
    }
    // A view can have only one parent, so a reused root still attached to the old container must
    // be detached before the framework adds it again.
    val parent = rootView?.parent
    if (parent is ViewGroup) {
      //如果重绘，先把自己从ViewGroup中移除
      parent.removeView(rootView)
    }
    return rootView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

  override fun onRequestPermissionsResult(requestCode: Int,
                                          permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // 122：顶层Fragment的请求码，123：子Fragment的请求码
    when (parentFragment) {
      // Top-level fragment: 122 falls through to onPermissionChecked, 123 is passed to each child
      // and then stops here, and any other code is ignored. A child then receives 123 and, taking
      // the else branch, reports it to its own onPermissionChecked.
      null -> {
        if (requestCode != 122) {
          if (requestCode == 123) {
            //给子Fragment转发回调
            childFragmentManager.fragments.forEach {
              it.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
          }
          return
        }
      }
      else -> {
        if (requestCode != 123) {
          return
        }
      }
    }
    onPermissionChecked(Utils.allGranted(grantResults))
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the request repeats each time the fragment returns to the
    // foreground; with no host activity nothing happens. A false return from requirePermissions is
    // reported as all granted without a result callback.
    if (getPermissions().isNotEmpty()) {
      val reqCode = if (parentFragment == null) {
        122
      } else {
        123
      }
      activity?.let { hostActivity ->
        if (!hostActivity.requirePermissions(getPermissions(), reqCode)) {
          onPermissionChecked(true)
        }
      }
    }
  }

  /**
   * 子类可以实现该方法，声明自己需要的Permission，Fragment将自动执行permission申请
   * */
  protected open fun getPermissions(): Array<String> = arrayOf()

  /**
   * 留给子类重写，执行Permission的后续操作
   * */
  open fun onPermissionChecked(isAllPermissionGranted: Boolean) {

  }

  /**
   * Loading
   * */
  override fun showLoading() {
    showLoadingDialog("")
  }

  fun showLoadingDialog(msg: String) {
    // The dialog is built once, so a message only takes effect on the first call; later messages
    // are not applied.
    if (loadingDialog == null) {
      val builder = LoadingIosDialog.Builder(mContext)
      builder.setCancelable(false)
      if (!TextUtils.isEmpty(msg)) {
        builder.setMessage(msg)
      }
      loadingDialog = builder.build()
    }
    if (loadingDialog?.isShowing == false) {
      loadingDialog?.show()
    }
  }

  fun dismissLoading() {
    loadingDialog?.cancel()
  }

  /**
   * Toast
   * */
  fun showToast(resId: Int, type: Int, duration: Int = Toast.LENGTH_SHORT) {
    val msg = if (resId == 0) null else getString(resId)
    showToast(msg, type, duration)
  }

  fun showToast(msg: CharSequence?, type: Int, duration: Int = Toast.LENGTH_SHORT) {
    if (msg.isNullOrEmpty()) {
      return
    }
    toast?.cancel()
    toast = HungryToast.make(mContext.applicationContext, msg, type, duration)?.also { it.show() }
  }


  /**
   * Fragment注入
   * */
  @Inject
  lateinit var mAndroidInjector: DispatchingAndroidInjector<Fragment>

  override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
    return mAndroidInjector
  }

}
