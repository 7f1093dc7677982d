/*
 * Feeds nicknames to WelcomeActivity's done button with a recording presenter set before setup(),
 * and checks which ones reach updateUserInfo. Each done() replaces the field's text and clicks.
 * The calls therefore run in order, and presenter.nicknames lists only the accepted values.
 */
package com.ixrotix.hungrysd17.account.welcome

import android.app.Application
import org.robolectric.annotation.Config
import android.widget.EditText
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract
import com.ixrotix.repo.profile.model.UpdateAvatar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The welcome screen's nickname: trimmed, 2 to 24 characters, or left empty.
 */
@RunWith(RobolectricTestRunner::class)
// The screen alone, with its presenter set by hand: a plain Application, so no Dagger injection replaces it
@Config(application = Application::class)
class WelcomeNicknameTest {

    /**
     * Keeps only the nickname of each updateUserInfo call; the avatar and phone are ignored.
     */
    private class RecordingChangePresenter : ChangeContract.Presenter {
        val nicknames = mutableListOf<String?>()
        override fun attachView(view: ChangeContract.View) {}
        override fun updateUserInfo(avatarData: UpdateAvatar?, nickname: String?, phone: String?) {
            nicknames.add(nickname)
        }
        override fun setUserLinkEmail(email: String) {}
    }

    @Test
    fun nicknameIsSentOnlyWhenItsTrimmedLengthIsTwoToTwentyFour() {
        val presenter = RecordingChangePresenter()
        val controller = Robolectric.buildActivity(WelcomeActivity::class.java)
        controller.get().changePresenter = presenter
        val activity = controller.setup().get()
        fun done(text: String) {
            activity.findViewById<EditText>(R.id.edt_nickname).setText(text)
            activity.findViewById<android.view.View>(R.id.btn_done).performClick()
        }

        done(" A ")
        done("a".repeat(25))
        done(" Al ")
        done("b".repeat(24))
        done("")
        // " A " trims to one character and 25 characters is too long, so both are dropped. " Al "
        // is sent trimmed as Al, 24 characters pass, and an empty field is sent as an empty
        // string, not null.
        assertEquals(listOf("Al", "b".repeat(24), ""), presenter.nicknames)
    }
}
