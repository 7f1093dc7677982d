package com.ixrotix.hungrysd17.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.stubserver.ParseServerStub
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the account job tests share: the backend stand-in, the app's routes, fields and toasts. */
object AccountJobs {

    val app get() = RuntimeEnvironment.getApplication()

    /** The stand-in on the app's port, with nobody logged in. */
    fun startServer(): ParseServerStub = JobServer.start()

    fun cartDish(id: String) = ShoppingDishEntity().apply {
        this.id = id; mealMode = "LUNCH"; count = 1; restaurantId = "r1"
        vendorDeliveryTime = ""; vendorGrouponScheduleId = ""; dishCutOffDate = "2999-01-01 10:00"
    }

    /** The account kept in the disk cache, read as the data layer reads it. */
    fun storedAccount(): HungryAccount? = RepoModule().provideMemberRepository(app).account

    /** Opens a route as the app does and starts the activity it asked for. */
    fun <T : Activity> open(route: String, type: Class<T>): T {
        ARouter.getInstance().build(route).navigation()
        return start(type)
    }

    /** Starts the next activity that the app asked for, which must be of the given type. */
    fun <T : Activity> start(type: Class<T>): T {
        val intent: Intent = JobServer.nextStarted()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<View>(id).findViewById<EditText>(R.id.editview_edt).setText(text)

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** Runs the main looper while the stand-in answers over HTTP, until done() holds. */
    fun waitUntil(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the app did not get there in 5 s")
    }
}
