/*
 * Opens My Beans for the demo account and waits for its history and recharge packs to load. It
 * then buys the first pack twice through the payment confirmation dialog. ShadowPayPalBuyer's
 * static nonce decides PayPal's answer: null means the buyer cancelled, and a string means a
 * payment. The cancelled buy must leave the balance at 500 with no success dialog. The paid buy
 * must show the success dialog, and closing it must refresh the balance and add one history entry.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.ShadowPayPalBuyer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J34: the bean balance and history; a bean pack bought through PayPal, cancelled and then paid. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPayPalBuyer::class])
class MyBeansFragmentTest : ProfileJobTest() {

    /**
     * Measuring and laying out creates the RecyclerView's children, which getChildAt needs.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun balanceHistoryAndAPaidRecharge() {
        logIn()
        openProfile()
        val beans = tap<MyBeansFragment>(R.id.ll_profile_my_beans, "/app/fragment/my_beans")
        val root = beans.requireView()
        val history = root.findViewById<RecyclerView>(R.id.rlv_beans)
        val packs = root.findViewById<RecyclerView>(R.id.rlv_recharge_beans)
        waitFor { (history.adapter?.itemCount ?: 0) >= 2 && (packs.adapter?.itemCount ?: 0) >= 2 }
        assertEquals("500", root.findViewById<TextView>(R.id.iv_my_beans_number).text.toString())
        assertEquals(2, history.adapter!!.itemCount)

        fun buyFirstPack() {
            packs.laidOut().getChildAt(0).performClick()
            idle()
            val confirm = beans.childFragmentManager.findFragmentByTag("PaymentConfirmFragment") as DialogFragment
            confirm.dialog!!.findViewById<View>(R.id.btn_payment_confirm).performClick()
            idle()
        }
        // the buyer cancels in PayPal: nothing is charged
        ShadowPayPalBuyer.nonce = null
        buyFirstPack()
        // The condition is never true, so waitFor runs all 100 rounds; this gives a success dialog
        // that must not come the time to appear.
        waitFor { false }
        assertNull(beans.childFragmentManager.findFragmentByTag("PayBeansSuccessFragment"))
        assertEquals(500, server.findUserByEmail("demo@example.com")!!["beansNumber"].asInt)

        ShadowPayPalBuyer.nonce = "paypal-nonce-1"
        try {
            buyFirstPack()
            waitFor { beans.childFragmentManager.findFragmentByTag("PayBeansSuccessFragment") != null }
        } finally {
            ShadowPayPalBuyer.nonce = null
        }
        val success = beans.childFragmentManager.findFragmentByTag("PayBeansSuccessFragment") as DialogFragment
        (success.view ?: success.dialog!!.window!!.decorView).findViewById<View>(R.id.btn_pay_beans_success).performClick()
        waitFor { history.adapter!!.itemCount == 3 }
        // $10 with the pack's 5% bonus
        assertEquals(1550, server.findUserByEmail("demo@example.com")!!["beansNumber"].asInt)
        // 1550 is the 500 held before plus 1050 for the pack, and the screen must show the same
        // figure as the backend.
        assertEquals("1550", root.findViewById<TextView>(R.id.iv_my_beans_number).text.toString())
        assertEquals(3, history.adapter!!.itemCount)
    }
}
