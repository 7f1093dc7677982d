/*
 * Opens the welcome route twice as the logged-in demo user. Skipping must go to MainActivity.
 * Picking an avatar and setting a nickname must also go to MainActivity and leave both on the
 * server's record for that user. The avatar picker returns whatever
 * PictureSelectionModel.pickedFile holds, which is cleared in finally together with stopping the
 * server.
 */
package com.ixrotix.hungrysd17.account.welcome

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.EditText
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.AccountJobs.app
import com.ixrotix.hungrysd17.account.AccountJobs.click
import com.ixrotix.hungrysd17.account.AccountJobs.open
import com.ixrotix.hungrysd17.account.AccountJobs.startServer
import com.ixrotix.hungrysd17.account.AccountJobs.waitUntil
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.luck.picture.lib.PictureSelectionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J05: after sign-up, the welcome screen: skip it, or pick an avatar and a nickname. */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobTest {

    @Test
    fun skipsOrSavesAnAvatarAndANickname() {
        val server = startServer()
        try {
            // Logs in directly through the repository, so the welcome screen has an account to
            // update without going through the login screen.
            JobServer.logIn()
            click(open("/app/Welcome", WelcomeActivity::class.java), R.id.btn_skip)
            assertEquals(MainActivity::class.java.name, JobServer.nextStarted().component!!.className)

            val welcome = open("/app/Welcome", WelcomeActivity::class.java)
            // The picker hands back this path: the launcher icon read relative to the working
            // directory, a real image on disk.
            PictureSelectionModel.pickedFile = File("src/main/res/mipmap/icon_launcher.png").absolutePath
            click(welcome, R.id.rl_avatar)
            // The avatar view turns visible once the picked image has been loaded into it.
            waitUntil { welcome.findViewById<View>(R.id.iv_avatar).visibility == View.VISIBLE }
            welcome.findViewById<EditText>(R.id.edt_nickname).setText("Alice")
            click(welcome, R.id.btn_done)
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            assertEquals(MainActivity::class.java.name, JobServer.nextStarted().component!!.className)
            val user = server.findUserByEmail("demo@example.com")
            assertEquals("Alice", user["nickname"].asString)
            // The avatar saved on the server has a URL ending in .jpeg, though the picked file is
            // a png.
            assertTrue(user.getAsJsonObject("avatar")["url"].asString.endsWith(".jpeg"))
        } finally {
            PictureSelectionModel.pickedFile = null
            server.stop()
        }
    }
}
