/*
 * Puts share messages on the system clipboard and checks what the app does with them. A code is
 * read on a screen's resume and the clipboard is then emptied. A code the server knows brings up
 * an AlertDialog naming its group buy, and a button on that dialog opens GrouponActivity. Each
 * waitFor block yields null until what it waits for is there, and its result is used as the value
 * found.
 */
package com.ixrotix.hungrysd17.main.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixrotix.hungrysd17.guide.SplashActivity
import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.app
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.waitFor
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import com.ixrotix.hungrysd17.utils.InstallUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J48: a group-buy share message in the clipboard, seen on a screen's resume, offers to open that
 * group buy; copied before the app is started from the launcher, it is offered on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class GrouponShareCodeTest {

    /**
     * Looked up from the application context on each use.
     */
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)
    /**
     * Replaces the whole primary clip with one plain-text item labelled "share".
     */
    private fun copy(text: String) = clipboard.setPrimaryClip(ClipData.newPlainText("share", text))
    /**
     * Null when there is no clip at all, and the empty string once the app has cleared it.
     */
    private fun clip() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
    /**
     * The AlertDialogs Robolectric recorded as shown during this test.
     */
    private fun offers() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    @Test
    fun aCopiedShareCodeOffersItsGroupBuyAndAnUnknownOneIsDropped() = withServer {
        // A code of the right form that the server doesn't know.
        copy("[HungryUS:NOSUCH9]")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // takeIf turns a clip that is still filled into null, so this waits until the app has
        // emptied the clipboard; an unknown code is cleared as well, yet no dialog follows.
        waitFor { clip()?.takeIf { it.isEmpty() } }
        assertTrue(offers().isEmpty())

        copy("Join my group buy \"Dumpling Day\"! Copy this message and open the app: [HungryUS:GSDUMP01]")
        // Pausing and resuming makes the screen read the clipboard again; this time the code sits
        // inside surrounding text.
        controller.pause().resume()
        val offer = waitFor { offers().firstOrNull() }
        // The group buy's name in the question is matched from the code.
        assertEquals("Open the group buy \"Dumpling Day\"?", offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("", clip())
        // BUTTON_NEGATIVE is the button that opens the group buy.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val open = nextStarted(GrouponActivity::class.java.name)
        // The code GSDUMP01 leads to schedule gs_dumpling_1 in city city_sd.
        assertEquals("gs_dumpling_1", open.getStringExtra("groupon_schedule_id"))
        assertEquals("city_sd", open.getStringExtra("groupon_city_id"))
    }

    @Test
    fun aCodeCopiedBeforeALauncherStartIsOfferedOnTheMainScreen() = withServer {
        InstallUtil.setFirstTimeInstall(app)
        // Copied before any screen exists, so only a later resume can pick it up.
        copy("[HungryUS:GSDUMP01]")
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(MainActivity::class.java.name)).setup()
        // The offer appears without any pause or resume, from the main screen's first resume.
        waitFor { offers().firstOrNull() }.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals("gs_dumpling_1", nextStarted(GrouponActivity::class.java.name).getStringExtra("groupon_schedule_id"))
    }
}
