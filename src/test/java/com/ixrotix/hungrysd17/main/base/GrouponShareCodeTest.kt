package com.ixrotix.hungrysd17.main.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.app
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.waitFor
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J48: a group-buy share message in the clipboard, seen on a screen's resume, offers to open that group buy. */
@RunWith(RobolectricTestRunner::class)
class GrouponShareCodeTest {

    @Test
    fun aCopiedShareCodeOffersItsGroupBuyAndAnUnknownOneIsDropped() = withServer {
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("share", text))
        fun clip() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        fun offers() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

        copy("[HungryUS:NOSUCH9]")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { clip()?.takeIf { it.isEmpty() } }
        assertTrue(offers().isEmpty())

        copy("Join my group buy \"Dumpling Day\"! Copy this message and open the app: [HungryUS:GSDUMP01]")
        controller.pause().resume()
        val offer = waitFor { offers().firstOrNull() }
        assertEquals("Open the group buy \"Dumpling Day\"?", offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("", clip())
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val open = nextStarted(GrouponActivity::class.java.name)
        assertEquals("gs_dumpling_1", open.getStringExtra("groupon_schedule_id"))
        assertEquals("city_sd", open.getStringExtra("groupon_city_id"))
    }
}
