/*
 * Exercises the editable profile fields of the settings screen against the stub backend. The
 * private change helper opens a row's change dialog, clears the field, types the new value key by
 * key and taps save. It returns the dialog so the caller can dismiss it after a rejection. The
 * first test changes the nickname, tries a five-digit phone, then a ten-digit phone, and finally
 * an avatar supplied through PictureSelectionModel.pickedFile. The second checks that a phone the
 * server refuses leaves both the screen and the stored value unchanged.
 */
package com.ixrotix.hungrysd17.main.profile.settings

import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment
import com.luck.picture.lib.PictureSelectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** J36: avatar, nickname and phone changed from Settings reach the backend and the screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : ProfileJobTest() {

    @Test
    fun avatarNicknameAndPhoneAreChanged() {
        logIn()
        openProfile()
        val settings = tap<SettingsFragment>(R.id.ll_profile_settings, "/app/fragment/settings")
        val root = settings.requireView()
        fun saved() = server.findUserByEmail("demo@example.com")!!

        change(settings, R.id.ll_setting_nickname, "Ann Lee")
        // Both the stored record and the displayed text must reach the new name, since the backend
        // reply and the screen refresh are checked separately.
        waitFor { saved()["nickname"].asString == "Ann Lee" && root.findViewById<TextView>(R.id.tv_setting_nickname).text == "Ann Lee" }
        assertEquals("Ann Lee", root.findViewById<TextView>(R.id.tv_setting_nickname).text.toString())

        // A five-digit number must be rejected with a toast while the dialog stays open, so it is
        // dismissed by hand.
        val phone = change(settings, R.id.ll_setting_phone, "61955")
        assertEquals("Please input valid phone number.", toastText())
        phone.dismiss()
        idle()
        // Ten typed digits are stored and shown formatted: 8585550123 becomes (858) 555-0123 in
        // both places.
        change(settings, R.id.ll_setting_phone, "8585550123")
        waitFor { saved()["phone"].asString == "(858) 555-0123" && root.findViewById<TextView>(R.id.tv_setting_phone).text == "(858) 555-0123" }
        assertEquals("(858) 555-0123", root.findViewById<TextView>(R.id.tv_setting_phone).text.toString())

        val picture = File.createTempFile("avatar", ".png")
        // An 8 by 8 ARGB bitmap written as PNG gives the picker a real image file to hand back.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // pickedFile is static state shared with the picture selector, so the finally block resets
        // it and later tests do not pick this file.
        PictureSelectionModel.pickedFile = picture.path
        try {
            root.findViewById<View>(R.id.ll_setting_avatar).performClick()
            waitFor { saved().has("avatar") }
        } finally {
            PictureSelectionModel.pickedFile = null
        }
        // The stored avatar url ends in .jpeg even though a PNG file was picked.
        assertTrue(saved().getAsJsonObject("avatar")["url"].asString.endsWith(".jpeg"))
    }

    @Test
    fun aPhoneThatTheServerRefusesIsNotShownAsSaved() {
        logIn()
        openProfile()
        val settings = tap<SettingsFragment>(R.id.ll_profile_settings, "/app/fragment/settings")
        val shown = settings.requireView().findViewById<TextView>(R.id.tv_setting_phone)
        val before = shown.text.toString()
        // Six digits draw a different toast from the five-digit case; this rejection comes with
        // the server's message.
        val change = change(settings, R.id.ll_setting_phone, "619555")
        waitFor { toastText() == "Phone number is invalid." }
        assertEquals("Phone number is invalid.", toastText())
        change.dismiss()
        idle()
        // The row still shows the text it had before the attempt.
        assertEquals(before, shown.text.toString())
        // The server still holds the seeded phone, unformatted.
        assertEquals("6195550188", server.findUserByEmail("demo@example.com")!!["phone"].asString)
    }

    /** Opens the change dialog of a Settings [row], types [typed] key by key and taps save. */
    private fun change(settings: SettingsFragment, row: Int, typed: String): ChangeFragment {
        settings.requireView().findViewById<View>(row).performClick()
        idle()
        val change = settings.childFragmentManager.findFragmentByTag("/app/fragment/change_input") as ChangeFragment
        val field = change.requireView().findViewById<EditText>(R.id.edt_change)
        // Clearing first means the typed value replaces the current one instead of being appended
        // to it.
        field.setText("")
        typed.forEach { field.text.append(it) }
        change.requireView().findViewById<View>(R.id.header_right_text).performClick()
        return change
    }
}
