package com.ixrotix.basic.common

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixrotix.basic.R
import com.ixrotix.basic.view.HungryToast
import com.ixrotix.basic.view.LoadingIosDialog

/**
 * 简单实现了加载、toast等处理。
 */
abstract class BaseDialogFragment : DialogFragment(), BaseContract.IView {

    @JvmField
    protected var context: Context? = null

    @JvmField
    protected var activity: Activity? = null

    /**
     * Throws if read before onAttach, or if the attached context was not an Activity.
     */
    protected val hostActivity: Activity
        get() = activity ?: throw UninitializedPropertyAccessException("lateinit property mActivity has not been initialized")

    protected val hostContext: Context
        get() = context ?: throw UninitializedPropertyAccessException("lateinit property mContext has not been initialized")

    private var rootView: View? = null
    var toast: Toast? = null
        private set

    private var dismissListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var loadingDialog: LoadingIosDialog? = null

    protected abstract val layoutResId: Int

    open fun useDialogStyle(): Boolean {
        return true
    }

    protected abstract val isFragmentDialogStyle: Boolean

    override fun showLoading() {
        showLoading("")
    }

    /**
     * The dialog is built once and is not cancelable. The message only counts on that first build;
     * later calls reuse the same dialog.
     */
    fun showLoading(msg: String) {
        if (loadingDialog == null) {
            val builder = LoadingIosDialog.Builder(hostContext)
            builder.setCancelable(false)
            if (!TextUtils.isEmpty(msg)) {
                builder.setMessage(msg)
            }
            loadingDialog = builder.build()
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        // Cancels only while showing; the dialog is kept for the next showLoading.
        loadingDialog?.takeIf { it.isShowing }?.cancel()
    }

    /**
     * 以toast的形式显示文本内容。
     */
    fun showToast(resId: Int, textColor: Int, bgRes: Int = 0) {
        // resId 0 leaves text null, which the overload then ignores.
        var text: CharSequence? = null
        if (resId != 0) {
            text = getString(resId)
        }
        showToast(text, textColor, bgRes)
    }

    /**
     * 以toast的形式显示文本内容，时间长度为Toast.LENGTH_LONG。
     */
    fun showStyledToast(context: Context, text: String, textColor: Int, bgRes: Int) {
        // Does not cancel an earlier toast; it only replaces the stored reference.
        val toast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        toast.view.setBackgroundResource(bgRes)
        val textView = toast.view.findViewById<View>(android.R.id.message) as TextView
        textView.setTextColor(textColor)

        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        this.toast = toast
    }

    /**
     * 以toast的形式显示文本内容。
     */
    fun showToast(text: CharSequence?, textColor: Int, bgRes: Int = 0) {
        // Null or empty text shows nothing and leaves any current toast alone.
        if (text == null || text.isEmpty()) {
            return
        }
        // Cancel the previous toast so toasts do not queue up.
        toast?.cancel()

        toast = HungryToast.make(hostContext, text, textColor, bgRes)
        toast?.show()
    }

    /**
     * Sets the dismiss listener to be invoked when the dialog is dismissed.
     *
     * @param listener The callback to invoke.
     */
    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        if (context is Activity) {
            activity = context as Activity
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.let { it() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog theme needs both the subclass flag and useDialogStyle(). setStyle must run
        // here, before the dialog is created.
        val theme: Int = if (isFragmentDialogStyle && useDialogStyle()) {
            R.style.FragmentDialogStyle
        } else {
            R.style.FullScreenWithoutStatusBar
        }

        setStyle(STYLE_NORMAL, theme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The dialog is null when the fragment is embedded rather than shown as a dialog.
        val dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false)
        }
        rootView = inflater.inflate(layoutResId, container, false)

        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.let { it() }
        // 丢弃
        dismissListener = null
        cancelListener = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Throws IllegalStateException after the host saved its state; in that case the dialog
            // is simply not shown.
            super.show(manager, tag)
        } catch (ignore: IllegalStateException) {
        }
    }

    override fun dismiss() {
        // 仅在宿主Activity未结束时关闭，允许状态丢失
        val activity = getActivity()
        if (activity != null && !activity.isFinishing) {
            super.dismissAllowingStateLoss()
        }
    }

}
