/*
 * Tests buying a membership plan from the VIP screen with PayPal and with AliPay against the stub
 * backend. ShadowPayPalBuyer is installed as a shadow, and the test sets its static nonce before
 * each payment. openPlans logs in, taps the VIP row, builds VipActivity from the intent the
 * profile started, and waits for the city's five plans. sheet opens the Chef's Table payment
 * sheet, and endDate reads the stored HiddenDish member end date, or null. A null nonce leaves no
 * membership; each nonce-paid run must add one month to the end date.
 */
package com.ixrotix.hungrysd17.main.profile.vip

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.ShadowPayPalBuyer
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.shopping.Shop
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.memberVip.model.MembershipType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/**
 * J23: the city's membership plans; one bought through PayPal (cancelled, then paid), then
 * extended; one paid with AliPay and left unpaid there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPayPalBuyer::class])
class VipActivityTest : ProfileJobTest() {

    /**
     * Set by openPlans, which every test must call before row, sheet or buy.
     */
    private lateinit var vip: VipActivity

    /** The plans, opened from the Profile tab by the seeded user, once the city's five have loaded. */
    private fun openPlans() {
        logIn()
        openProfile()
        // Clearing the started activities first makes nextStarted return the intent from this
        // click.
        shadowOf(app).clearNextStartedActivities()
        profile.requireView().findViewById<View>(R.id.ll_profile_vip).performClick()
        vip = Robolectric.buildActivity(VipActivity::class.java, JobServer.nextStarted()).setup().get()
        waitFor { (vip.findViewById<RecyclerView>(R.id.rlv_vip_chip).adapter?.itemCount ?: 0) == 5 }
    }

    private fun row(name: String): View {
        val list = vip.findViewById<RecyclerView>(R.id.rlv_vip_chip)
        // The list gets a fixed layout box so that its child views exist before they are searched
        // by name.
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_vip_chip_name).text == name }
    }

    /** The payment sheet of the Chef's Table plan, opened by its [button]. */
    private fun sheet(button: Int): DialogFragment {
        row("Chef's Table").findViewById<View>(button).performClick()
        idle()
        // The payment sheet is found by its fragment tag on the activity's manager.
        return vip.supportFragmentManager.findFragmentByTag("VipPaymentConfirmFragment") as DialogFragment
    }

    /**
     * The safe-call chain returns null when there is no members array, no HiddenDish entry or no
     * endDate.
     */
    private fun endDate() = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("members")
        ?.map { it.asJsonObject }?.firstOrNull { it["type"].asString == "HiddenDish" }?.get("endDate")?.asString

    @Test
    fun aPlanIsBoughtThenExtendedAndMakesTheUserAMember() {
        openPlans()
        // buy confirms the sheet with the given nonce and waits for the success dialog; the
        // finally block always clears the nonce so it cannot carry into a later payment.
        fun buy(button: Int, nonce: String?) {
            val sheet = sheet(button)
            ShadowPayPalBuyer.nonce = nonce
            try {
                sheet.dialog!!.findViewById<View>(R.id.confirm).performClick()
                waitFor { sheet.childFragmentManager.findFragmentByTag("PayVipSuccessFragment") != null }
            } finally {
                ShadowPayPalBuyer.nonce = null
            }
            // When no success dialog was added, as with the null nonce, the elvis branch dismisses
            // the sheet and returns.
            val success = sheet.childFragmentManager.findFragmentByTag("PayVipSuccessFragment") as DialogFragment? ?: return sheet.dismiss()
            success.dismiss()
            idle()
        }

        buy(R.id.item_vip_chip_purchase_btn, null)
        // The cancelled payment stores no membership.
        assertNull(endDate())

        buy(R.id.item_vip_chip_purchase_btn, "paypal-nonce-vip")
        // Expected dates are taken from today's date in the Los Angeles zone; a purchase made
        // today must end on the same day of the next month.
        val today = LocalDate.now(ZoneId.of("America/Los_Angeles"))
        assertEquals(today.plusMonths(1).toString(), endDate())
        // The app's own lunch member record must appear as well, separately from the server
        // record.
        waitFor { HungryAccountUtils.getMemberInfo("LUNCH", MembershipType.HiddenDish) != null }
        assertNotNull(HungryAccountUtils.getMemberInfo("LUNCH", MembershipType.HiddenDish))

        // The extend button is waited for until it is shown on the plan's row after the purchase.
        waitFor { row("Chef's Table").findViewById<View>(R.id.item_vip_chip_extend).isShown }
        buy(R.id.item_vip_chip_extend, "paypal-nonce-vip-2")
        // Extending adds a second month to the stored end, giving today plus two months rather
        // than a new month counted from today.
        assertEquals(today.plusMonths(2).toString(), endDate())
    }

    @Test
    fun aPlanPaidWithAliPayLeftUnpaidThereIsNotBought() {
        openPlans()
        val sheet = sheet(R.id.item_vip_chip_purchase_btn)
        // The confirm-icon row opens the payment method picker inside the sheet, and
        // Shop.choosePayment then selects AliPay there.
        sheet.dialog!!.findViewById<View>(R.id.ll_payment_confirm_icon).performClick()
        idle()
        Shop.choosePayment(sheet.childFragmentManager.findFragmentByTag("/app/fragment/payment_method") as PaymentFragment, "AliPay")

        sheet.dialog!!.findViewById<View>(R.id.confirm).performClick()
        waitFor { toastText() == "pay fail" }
        assertEquals("pay fail", toastText())
        // A failed payment adds no success dialog and stores no end date.
        assertNull(sheet.childFragmentManager.findFragmentByTag("PayVipSuccessFragment"))
        assertNull(endDate())
    }
}
