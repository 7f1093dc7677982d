/*
 * Turns network and server errors into toasts that show the error's message with the same icon.
 * Server errors with code "4001" first route to the login screen, flagged to clear the account,
 * and then show the toast as well. Every other code only shows the toast.
 */
package com.ixrotix.hungrysd17.error

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.view.HungryToast
import com.ixrotix.hungrysd17.R

object HungryError {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    private fun navigateToLogin(context: Context) {
        ARouter.getInstance()
            .build("/app/login")
            .withBoolean("isClearAccount", true)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context)
    }

    fun showNetError(context: Context, error: NetException) {
        val toast =
            HungryToast.make(context, error.message, R.drawable.ic_toast_send, 1)
        toast.show()
    }

    fun showServerError(context: Context, error: ServerException) = when(error.errorMessageCode) {
        "4001" -> {
            navigateToLogin(context)
            val toast =
                HungryToast.make(context, error.message, R.drawable.ic_toast_send, 1)
            toast.show()
        }

        else -> {
            val toast =
                HungryToast.make(context, error.message, R.drawable.ic_toast_send, 1)
            toast.show()
        }
    }
}
