/*
 * Drives RegisterActivity's sign-up form with a recording presenter in place of the real one. It
 * checks which input is turned away before register is called, and what is handed on. The
 * presenter is set before setup(), so it is in place when the activity is created. Each accepted
 * click adds one entry to calls.
 */
package com.ixrotix.hungrysd17.account

import android.app.Application
import org.robolectric.annotation.Config
import android.widget.EditText
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.register.RegisterActivity
import com.ixrotix.hungrysd17.account.register.contract.RegisterContract
import com.ixrotix.hungrysd17.view.HungryEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sign-up form: what it refuses before asking the presenter, and what it sends.
 */
@RunWith(RobolectricTestRunner::class)
// The screen alone, with its presenter set by hand: a plain Application, so no Dagger injection replaces it
@Config(application = Application::class)
class AccountFormsTest {

    /**
     * Records the email, password and referral email of each register call; areaId is not kept.
     */
    private class RecordingRegisterPresenter : RegisterContract.Presenter {
        val calls = mutableListOf<List<String?>>()
        override fun attachView(view: RegisterContract.View) {}
        override fun register(areaId: String, email: String, password: String, referralEmail: String?) {
            calls.add(listOf(email, password, referralEmail))
        }
    }

    @Test
    fun signUpNeedsAValidEmailAndAPassword() {
        val presenter = RecordingRegisterPresenter()
        val controller = Robolectric.buildActivity(RegisterActivity::class.java)
        controller.get().mPresenter = presenter
        val activity = controller.setup().get()
        // The form's fields wrap an inner EditText with id editview_edt, so text is typed into
        // that view.
        fun type(id: Int, text: String) =
                activity.findViewById<HungryEditTextView>(id).findViewById<EditText>(R.id.editview_edt).setText(text)
        fun signUp() = activity.findViewById<android.view.View>(R.id.btn_sign_up).performClick()

        type(R.id.edit_username, "not-an-email")
        type(R.id.edit_password, "pw123456")
        signUp()
        type(R.id.edit_username, "new@example.com")
        type(R.id.edit_password, "")
        signUp()
        // Neither a malformed email nor an empty password reaches the presenter.
        assertTrue(presenter.calls.isEmpty())

        type(R.id.edit_password, "pw123456")
        type(R.id.edit_referral_email, "demo@example.com")
        signUp()
        // Exactly one call arrives, with the fields as last typed. The email typed earlier stays
        // in its field between clicks.
        assertEquals(listOf(listOf("new@example.com", "pw123456", "demo@example.com")), presenter.calls)
    }
}
