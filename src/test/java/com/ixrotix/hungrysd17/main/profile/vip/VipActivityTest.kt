package com.ixrotix.hungrysd17.main.profile.vip

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.ShadowPayPalBuyer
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

/** J23: the city's membership plans; one bought through PayPal (cancelled, then paid), then extended. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPayPalBuyer::class])
class VipActivityTest : ProfileJobTest() {

    @Test
    fun aPlanIsBoughtThenExtendedAndMakesTheUserAMember() {
        logIn()
        openProfile()
        shadowOf(app).clearNextStartedActivities()
        profile.requireView().findViewById<View>(R.id.ll_profile_vip).performClick()
        val vip = Robolectric.buildActivity(VipActivity::class.java, JobServer.nextStarted()).setup().get()
        val list = vip.findViewById<RecyclerView>(R.id.rlv_vip_chip)
        waitFor { (list.adapter?.itemCount ?: 0) == 5 }
        fun row(name: String): View {
            list.measure(0, 0); list.layout(0, 0, 1080, 8000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.item_vip_chip_name).text == name }
        }
        fun buy(button: Int, nonce: String?) {
            row("Chef's Table").findViewById<View>(button).performClick()
            idle()
            val sheet = vip.supportFragmentManager.findFragmentByTag("VipPaymentConfirmFragment") as DialogFragment
            ShadowPayPalBuyer.nonce = nonce
            try {
                sheet.dialog!!.findViewById<View>(R.id.confirm).performClick()
                waitFor { sheet.childFragmentManager.findFragmentByTag("PayVipSuccessFragment") != null }
            } finally {
                ShadowPayPalBuyer.nonce = null
            }
            val success = sheet.childFragmentManager.findFragmentByTag("PayVipSuccessFragment") as DialogFragment? ?: return sheet.dismiss()
            success.dismiss()
            idle()
        }
        fun endDate() = server.findUserByEmail("demo@example.com")!!.getAsJsonArray("members")
            ?.map { it.asJsonObject }?.firstOrNull { it["type"].asString == "HiddenDish" }?.get("endDate")?.asString

        buy(R.id.item_vip_chip_purchase_btn, null)
        assertNull(endDate())

        buy(R.id.item_vip_chip_purchase_btn, "paypal-nonce-vip")
        val today = LocalDate.now(ZoneId.of("America/Los_Angeles"))
        assertEquals(today.plusMonths(1).toString(), endDate())
        waitFor { HungryAccountUtils.getMemberInfo("LUNCH", MembershipType.HiddenDish) != null }
        assertNotNull(HungryAccountUtils.getMemberInfo("LUNCH", MembershipType.HiddenDish))

        waitFor { row("Chef's Table").findViewById<View>(R.id.item_vip_chip_extend).isShown }
        buy(R.id.item_vip_chip_extend, "paypal-nonce-vip-2")
        assertEquals(today.plusMonths(2).toString(), endDate())
    }
}
