/*
 * Stateless Android helpers: network checks, two-decimal rounding, dp to pixel conversion, the
 * clipboard, sharing, web data clearing, app version lookup, permission results and the soft
 * keyboard.
 */
package com.ixrotix.basic.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView
import com.ixrotix.basic.extensions.connectivityManager
import com.ixrotix.basic.extensions.inputMethodManager
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Utils {
    /**
     * Gives Java callers a static field that points to this object.
     */
    @JvmField
    val instance = this

    fun isNetworkAvailable(context: Context): Boolean {
        val networkInfo = context.connectivityManager.activeNetworkInfo
        // Elvis binds tighter than &&, so missing network info counts as false on both sides. A
        // network must be both available and connected.
        return networkInfo?.isAvailable ?: false && networkInfo?.isConnected ?: false
    }

    /**
     * Uses the default locale's symbols, so the decimal separator can be a comma. The output is
     * meant for display, not for parsing.
     */
    fun formatTwoDecimals(value: Double): String = DecimalFormat("0.00").format(value)

    /**
     * 按默认舍入模式(HALF_EVEN)保留两位小数, 返回浮点数据
     */
    fun roundTwoDecimals(value: Double): Double = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(value).toDouble()

    /**
     * 向上取大保留两位小数, 返回浮点数据
     */
    fun ceilTwoDecimals(value: Double): Double {
        // CEILING rounds toward positive infinity, so 1.231 becomes 1.24 and -1.239 becomes -1.23.
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.CEILING
        return df.format(value).toDouble()
    }

    /**
     * 向下取小保留两位小数, 返回浮点数据
     */
    fun floorTwoDecimals(value: Double): Double {
        // FLOOR rounds toward negative infinity, so -1.231 becomes -1.24.
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value).toDouble()
    }

    /**
     * 向远离0的方向取数进行保留两位小数, 返回浮点数据
     */
    fun roundUpTwoDecimals(value: Double): Double {
        // UP rounds away from zero, so 1.231 becomes 1.24 and -1.231 becomes -1.24.
        val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.UP
        return df.format(value).toDouble()
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 30dp at density 2.75 gives 82.5 + 0.5 = 83.
        return (dpValue * scale + 0.5f).toInt()

    }

    fun isDebugBuild(): Boolean = arrayOf("debug", "alpha").contains("release")

    fun formatMiles(distanceMeters: Float): String {
        // Divides by 1609 meters per mile and prints one decimal place in the default locale, so
        // 3218 meters gives "2.0 mile".
        return String.format("%.1f mile", distanceMeters / 1609)
    }

    fun copyToClipboard(context: Context, msg: String) {
        val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("HungryUS", msg)
        // If the clipboard service is not available, nothing is copied.
        clipBoard?.let { clipBoard.setPrimaryClip(clip) }
    }

    fun getClipboardText(context: Context): String {
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = cmb?.primaryClip
        // Returns only the first clip item's text, or "" when there is no clip or the item has no
        // text.
        return clipData?.getItemAt(0)?.text?.toString() ?: ""
    }

    fun clearWebData(context: Context) {
        // Passing a null callback removes the cookies without reporting when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null)
        // A WebView is created just to clear the shared cache; true also removes files cached on
        // disk. Creating a WebView needs the UI thread.
        WebView(context).clearCache(true)
    }

    fun shareText(context: Context, msg: String) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, msg)
            // Any failure to start the chooser, such as no app able to handle it, is swallowed
            // silently.
            context.startActivity(Intent.createChooser(intent, "HungryUS"))
        } catch (ignore: Exception) {
        }
    }

    fun getVersionName(context: Context): String {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        return pi?.versionName ?: ""
    }

    fun getVersionCode(context: Context): Int {
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, 0)
        return pi?.versionCode ?: 0
    }

    /**
     * An empty array returns true. Otherwise the loop stops early once a denied result has been
     * recorded. For example, [GRANTED, DENIED, GRANTED] sets granted to false at the second item
     * and returns false at the third.
     */
    fun allGranted(grantResults: IntArray): Boolean {
        var granted = true
        grantResults.forEach { eachRes ->
            granted = if (!granted) return false else eachRes == PERMISSION_GRANTED
        }
        return granted
    }

    fun hideKeyboard(view: View) {
        view.context.inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // The view is made focusable and given focus first, because the input method shows the
        // keyboard for the focused view.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.context.inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }
}
