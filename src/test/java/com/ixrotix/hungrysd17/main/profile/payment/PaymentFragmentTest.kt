/*
 * Drives the saved-cards screen of the payment fragment against the stub backend, checking both
 * the adapter data and the stored user record. The local addCard helper opens the add-card dialog
 * from the list footer and types the number and expiry one character at a time. It then fills CVV,
 * name and the default switch, taps save, and waits for either the dialog to close or a new toast.
 * Two cards are rejected and two saved; then a long press deletes one card, and a confirmed tap
 * makes the other the default.
 */
package com.ixrotix.hungrysd17.main.profile.payment

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J39: saved cards listed, added (the number checked; one as the default), deleted and one made the default. */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest : ProfileJobTest() {

    @Test
    fun cardsAreAddedDeletedAndMadeDefault() {
        logIn()
        openProfile()
        val payment = tap<PaymentFragment>(R.id.ll_profile_payment_methods, "/app/fragment/payment_method")
        val list = payment.requireView().findViewById<RecyclerView>(R.id.rlv_payment_method)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // The seeded user's list starts with four entries; later waits count from there, to six
        // after two saves and five after one delete.
        waitFor { adapter.data.size == 4 }
        fun saved() = server.findUserByEmail("demo@example.com")!!
        fun addCard(number: String, date: String, default: Boolean = false) {
            // The adapter's footer opens the add-card dialog, which is then found by its route tag
            // in the fragment's child manager.
            adapter.footerLayout.performClick()
            idle()
            val add = payment.childFragmentManager.findFragmentByTag("/app/fragment/payment_add_card") as BaseDialogFragment
            val root = add.requireView()
            // Appending one character at a time, instead of calling setText once, lets any text
            // watcher on the field see each keystroke as typed input.
            number.forEach { root.findViewById<EditText>(R.id.edt_card_number).text.append(it) }
            date.forEach { root.findViewById<EditText>(R.id.edt_card_date).text.append(it) }
            root.findViewById<EditText>(R.id.edt_card_cvv).setText("123")
            root.findViewById<EditText>(R.id.edt_card_name).setText("Demo Diner")
            root.findViewById<SwitchCompat>(R.id.edt_card_default).isChecked = default
            // The toast count is read before saving, so a rejection shows up as an increase while
            // a success shows up as the dialog being removed.
            val toasts = ShadowToast.shownToastCount()
            root.findViewById<View>(R.id.header_right_text).performClick()
            waitFor { !add.isAdded || ShadowToast.shownToastCount() > toasts }
            // A rejected card leaves the dialog open, so it is dismissed here and the next addCard
            // starts with no dialog showing.
            if (add.isAdded) add.dismiss()
            idle()
        }

        // This number differs from the accepted Visa number only in its last digit, and the app
        // must reject it with a toast.
        addCard("4111111111111112", "0830")
        assertEquals("The card number is invalid.", toastText())
        // A one-character expiry must be reported as expired.
        addCard("4111111111111111", "1")
        assertEquals("The card has expired.", toastText())
        addCard("4111111111111111", "0830")
        addCard("5555555555554444", "1231", default = true)
        // Two accepted saves raise the list from four entries to six.
        waitFor { adapter.data.size == 6 }
        // Only the two accepted cards reach the backend, stored in the order they were added, with
        // their brands.
        assertEquals(listOf("Visa", "MasterCard"), saved().getAsJsonArray("cards").map { it.asJsonObject["brand"].asString })
        // the list ticks the new default card, the MasterCard, alone
        fun row(i: Int): View { list.measure(0, 0); list.layout(0, 0, 1080, 4000); return list.getChildAt(i) }
        // Of rows 0 to 5, only index 5, the card added with default = true, has its select box
        // ticked.
        assertEquals(listOf(5), (0 until 6).filter { row(it).findViewById<CheckBox>(R.id.item_payment_select).isChecked })

        // a long press deletes the MasterCard, a tap makes the Visa card the default
        row(5).performLongClick()
        idle()
        // The long press raises a confirm dialog, and its confirm view must be clicked before the
        // delete happens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
        waitFor { adapter.data.size == 5 }
        // Once the MasterCard at index 5 is gone, row 4 is the Visa card; tapping it raises an
        // alert asking whether to make it the default.
        row(4).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming closes the payment fragment, so its removal marks that the choice has been
        // handled.
        waitFor { !payment.isAdded }
        assertEquals("CreditCard", saved()["defaultPayment"].asString)
        // After the delete, one card is left on the server, and it carries the default flag.
        assertEquals(listOf("Visa" to true), saved().getAsJsonArray("cards").map { it.asJsonObject["brand"].asString to it.asJsonObject["defaultPayment"].asBoolean })
    }
}
