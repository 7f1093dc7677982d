package com.ixrotix.hungrysd17.main.profile.becomdriver

import android.widget.EditText
import android.widget.TextView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.ShadowTargetSdkToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J40: the become-a-driver and become-a-partner forms, checked on the phone, then sent. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTargetSdkToast::class, ShadowTargetSdkToast.TargetSdkCompatibility::class])
class RecruitmentFormsTest : ProfileJobTest() {

    /**
     * Sets each field by id on the form's view; each pair holds an id and the text to type.
     */
    private fun BaseDialogFragment.fill(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> requireView().findViewById<EditText>(id).setText(text) }

    /**
     * Returns the submit button rather than clicking it, so a test can both click it and read its
     * label.
     */
    private fun BaseDialogFragment.submit() = requireView().findViewById<TextView>(R.id.submit)

    @Test
    fun driverAndPartnerApplicationsAreCheckedAndSent() {
        openProfile()
        val driver = tap<BaseDialogFragment>(R.id.ll_profile_become_driver, "/app/fragment/become_driver")
        driver.fill(R.id.first_name to "Dan", R.id.last_name to "Ruiz", R.id.email to "dan@example.com",
            R.id.message to "Weekday lunches", R.id.telephone to "55")
        driver.submit().performClick()
        idle()
        // The phone number is checked before any request is sent, and the error appears as a
        // dialog message.
        assertEquals(app.getString(R.string.error_phone_number), shadowOfLatestMessage())
        driver.fill(R.id.telephone to "6195550100")
        driver.submit().performClick()
        waitFor { driver.submit().text == app.getString(R.string.submitted) }
        assertEquals(app.getString(R.string.send_become_driver_or_partner_successfully), toastText())

        val partner = tap<BaseDialogFragment>(R.id.ll_profile_become_partner, "/app/fragment/become_partner")
        partner.fill(R.id.vendor_name to "Pho Corner", R.id.address to "12 Main St", R.id.representative_first_name to "Lin",
            R.id.representative_last_name to "Tran", R.id.email to "lin@example.com", R.id.telephone to "6195550111", R.id.message to "Dinner")
        partner.submit().performClick()
        waitFor { server.sentEmails().size == 2 }
        // The fourth word of each mail body (index 3 after splitting on spaces) names the form
        // that was sent.
        assertEquals(listOf("dan@example.com" to "driver", "lin@example.com" to "partner"),
            server.sentEmails().map { it["to"].asString to it["body"].asString.split(" ")[3] })
    }

    /**
     * Reads the message of the most recent dialog shown.
     */
    private fun shadowOfLatestMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
}
