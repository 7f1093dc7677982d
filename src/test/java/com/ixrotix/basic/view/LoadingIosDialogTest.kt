/*
 * Shows LoadingIosDialog over a Robolectric activity and reads its tipTextView. A message set on
 * the builder replaces the text, and without one the layout's loading string stays. Pressing back
 * leaves the dialog showing.
 */
package com.ixrotix.basic.view

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrotix.basic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingIosDialogTest {

    /**
     * A new activity is built for each test instance. setup() takes it through creation to resume,
     * so the dialog has a window to attach to.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun showsTheGivenMessageAndCannotBeCancelled() {
        val dialog = LoadingIosDialog.Builder(activity).setMessage("Paying…").build()
        dialog.show()
        assertEquals("Paying…", dialog.findViewById<TextView>(R.id.tipTextView)!!.text.toString())
        dialog.onBackPressed()
        assertEquals(true, dialog.isShowing)
    }

    @Test
    fun keepsTheLayoutTextWithoutAMessage() {
        val dialog = LoadingIosDialog.Builder(activity).build()
        dialog.show()
        assertEquals(activity.getString(R.string.loading), dialog.findViewById<TextView>(R.id.tipTextView)!!.text.toString())
    }
}
