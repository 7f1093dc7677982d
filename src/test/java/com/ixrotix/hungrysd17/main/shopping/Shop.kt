package com.ixrotix.hungrysd17.main.shopping

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.home.StandIn
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.stubserver.ParseServerStub
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The shop as a user finds it, shared by the cart, checkout and share tests: the backend stand-in
 * with its clock and the app's both set to next Wednesday 9:00 in San Diego (lunch and dinner open),
 * the cart empty, and the app started from its main screen, logged in as the seeded user or not.
 */
object Shop {
    val app get() = RuntimeEnvironment.getApplication()!!
    private var server: ParseServerStub? = null

    /** The stand-in on the app's port; other test runs on this machine may hold it for a while. */
    fun server(): ParseServerStub = server ?: JobServer.start().also { server = it }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the stand-in's answers come back (over real HTTP) until [done] holds. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(150) { idle(); if (done()) return true; Thread.sleep(20) }
        return false
    }

    fun open(loggedIn: Boolean = true): MainActivity {
        val wednesday = StandIn.wednesdayAt(9)
        DateTimeUtils.setCurrentMillisFixed(wednesday.millis())
        server().setClock(wednesday)
        ShoppingDishDao(app).clearAllDishes()
        InstallUtil.setFirstTimeInstall(app)
        val account = RepoModule().provideMemberRepository(app)
        account.clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
        if (loggedIn) account.parseLogin("demo@example.com", "demo1234", "install-1").blockingGet()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        waitFor { Config.initData != null && (!loggedIn || HungryAccountUtils.getAccount() != null) }
        return main
    }

    /** Picks [method] in the payment-method list and confirms it in the dialog that asks, as the user does. */
    fun choosePayment(payment: PaymentFragment, method: String) {
        val list = payment.requireView().findViewById<RecyclerView>(R.id.rlv_payment_method)
        fun row() = (list.adapter as BaseQuickAdapter<*, *>?)?.data?.indexOfFirst { (it as CreditCard).cardType == method } ?: -1
        assertTrue(waitFor { row() >= 0 })
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(row()).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { payment.isRemoving || payment.dialog == null || payment.dialog?.isShowing == false })
    }

    fun close() {
        server?.stop()
        server = null
        DateTimeUtils.setCurrentMillisSystem()
        HungryAccountUtils.setAccount(null)
    }

    /** The visible texts of a screen, for messages. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(a: Activity) = texts(a.window.decorView)
}
