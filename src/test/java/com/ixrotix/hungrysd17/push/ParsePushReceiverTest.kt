/*
 * Sends Parse push broadcasts inside withServer, with the alert text in the com.parse.Data JSON.
 * An arrived-order push is sent before the main screen exists. The test then checks that home
 * shows the order-arrived popup, and that its order-detail button selects the orders tab and
 * removes the popup. Finally, an OPEN push about an expired session must start LoginActivity with
 * a toast.
 */
package com.ixrotix.hungrysd17.push

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.login.LoginActivity
import com.ixrotix.hungrysd17.main.home.home.view.OrderArrivedDialogFragment
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.main.main.MainScreens.app
import com.ixrotix.hungrysd17.main.main.MainScreens.nextStarted
import com.ixrotix.hungrysd17.main.main.MainScreens.shownTab
import com.ixrotix.hungrysd17.main.main.MainScreens.waitFor
import com.ixrotix.hungrysd17.main.main.MainScreens.withServer
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J47: Parse pushes. "Order has arrived" makes the home screen pop up the order-arrived notice; "expired" leads to login. */
@RunWith(RobolectricTestRunner::class)
class ParsePushReceiverTest {

    private fun push(action: String, alert: String) {
        // setPackage limits delivery to this app's receivers, and idling lets the receiver run
        // before the caller continues.
        app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("com.parse.Data", """{"alert":"$alert"}"""))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anArrivedOrderPopsUpOnHomeAndOpensOrdersAnExpiredSessionOpensLogin() = withServer {
        // This is sent while no main screen exists; the popup is still expected once the screen
        // opens.
        push("com.parse.push.intent.RECEIVE", "Your order has arrived at Civic Center")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val popup = waitFor { main.supportFragmentManager.findFragmentByTag("/app/fragment/popu_order_arrived") as? OrderArrivedDialogFragment }
        popup.requireView().findViewById<View>(R.id.order_detail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.menu_order, main.getBottomNavigation().selectedItemId)
        // isAdded being false means the popup was dismissed on the way to the orders tab.
        assertTrue(shownTab(main) is OrderFragment && !popup.isAdded)

        push("com.parse.push.intent.OPEN", "Your session has expired")
        nextStarted(LoginActivity::class.java.name)
        assertEquals("Your session token is expired, please re-log in.", ShadowToast.getTextOfLatestToast())
    }
}
