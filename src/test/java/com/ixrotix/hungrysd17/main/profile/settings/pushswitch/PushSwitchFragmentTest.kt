/*
 * Checks that the notification-switch dialog opened from Settings saves each toggle to the stub
 * backend and restores the saved state when reopened. open() taps the settings row and looks up
 * the dialog by its route tag, and saved() reads the demo user's stored notification object. The
 * first dialog turns news off and the lunch subscription on. A second dialog, opened fresh, must
 * show those states and keep them when promotion is toggled.
 */
package com.ixrotix.hungrysd17.main.profile.settings.pushswitch

import androidx.appcompat.widget.SwitchCompat
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37: push settings switched from Settings are saved and shown again the next time. */
@RunWith(RobolectricTestRunner::class)
class PushSwitchFragmentTest : ProfileJobTest() {

    @Test
    fun switchedSettingsAreSavedAndShownAgain() {
        logIn()
        openProfile()
        val settings = tap<SettingsFragment>(R.id.ll_profile_settings, "/app/fragment/settings")
        fun open(): BaseDialogFragment {
            settings.requireView().findViewById<android.view.View>(R.id.ll_setting_notification_switch).performClick()
            idle()
            return settings.childFragmentManager.findFragmentByTag("/app/fragment/notification_switch") as BaseDialogFragment
        }
        fun BaseDialogFragment.switch(id: Int) = requireView().findViewById<SwitchCompat>(id)
        fun saved() = server.findUserByEmail("demo@example.com")!!.getAsJsonObject("notification")

        val first = open()
        first.switch(R.id.swc_news_notification).performClick()
        // Two clicks in a row each lead to an update, so the wait below looks for the second one
        // by its lunch channel.
        first.switch(R.id.swc_subscribe_lunch_notification).performClick()
        // the second answer has reached the app once its account copy holds the lunch channel
        waitFor { toastText() == "update success" && HungryAccountUtils.getAccount()?.notification?.notificationChannels?.contains("SubscribeNotificationMealBusLunch") == true }
        // The server's stored channel list must hold the lunch channel as well as the app's
        // account copy.
        assertTrue(saved().getAsJsonArray("notificationChannels").any { it.asString == "SubscribeNotificationMealBusLunch" })
        assertEquals("update success", toastText())
        // Dismissing the first dialog means the next open() builds a new one, whose switches must
        // come from the saved state.
        first.dismiss()
        idle()

        val again = open()
        // News is off and lunch is on from the first dialog; system stays on because it was never
        // touched.
        assertFalse(again.switch(R.id.swc_news_notification).isChecked)
        assertTrue(again.switch(R.id.swc_subscribe_lunch_notification).isChecked)
        assertTrue(again.switch(R.id.swc_system_notification).isChecked)
        // switching another one keeps the news setting that was saved before
        again.switch(R.id.swc_promotion_notification).performClick()
        // Promotion starts on, so one click turns it off; waiting on the stored flag covers the
        // full round trip.
        waitFor { !saved()["openPromotion"].asBoolean }
        assertFalse(saved()["openPromotion"].asBoolean)
        // openNews is still false, so the promotion update did not overwrite the earlier news
        // change.
        assertFalse(saved()["openNews"].asBoolean)
        assertTrue(saved()["openSystem"].asBoolean)
    }
}
