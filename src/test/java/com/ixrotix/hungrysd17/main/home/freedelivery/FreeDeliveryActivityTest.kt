/*
 * Tests the order cut-off countdown of the Meal Bus catalogue without any backend answers. The
 * presenters of the activity and of its list fragments are replaced by ones whose io scheduler is
 * a TestScheduler that is never advanced. As a result only the OrderCutoff handed to
 * showOrderCutoff drives the countdown. The cart is seeded with one dinner dish of count 2, so the
 * badge starts at "2". The activity is built step by step: its presenter is set before create, and
 * after create a fragment callback swaps each list fragment's presenter before the fragment
 * attaches. Real sleeps followed by a main-looper idle let each one-second tick show.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryFragmentPresenter
import com.ixrotix.hungrysd17.main.home.freedelivery.presenter.FreeDeliveryPresenter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.testsupport.ShadowARouter
import com.ixrotix.testsupport.ShadowARouterClassUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Meal Bus catalogue's order cut-off countdown: shown while ordering is open, counted down
 * once a second, and when it runs out hidden with the cart badge emptied.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class, ShadowARouter::class])
class FreeDeliveryActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The screen's own requests never run, so only the cut-off given here reaches it. */
    private val heldRequests = object : BaseSchedulerProvider {
        // Work scheduled on a TestScheduler runs only when the scheduler is advanced or triggered,
        // and this test never does either, so every io request stays queued.
        private val never = TestScheduler()
        override fun getIoScheduler() = never
        // The main-thread scheduler means anything that does reach the UI runs when the main
        // looper is idled.
        override fun getUiScheduler() = AndroidSchedulers.mainThread()
    }

    /**
     * Runs every task that is due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun cutoffCountsDownEachSecondThenHidesAndEmptiesTheCartBadge() {
        ARouter.init(app)
        ShoppingDishDao(app).apply {
            // Clearing first keeps dishes saved by earlier tests in the run from changing the
            // badge count.
            clearAllDishes()
            saveDish(ShoppingDishEntity().apply {
                id = "d1"; mealMode = "DINNER"; count = 2; restaurantId = "r1"; vendorDeliveryTime = ""
                vendorGrouponScheduleId = ""
            })
        }
        val module = RepoModule()
        val account = module.provideMemberRepository(app)
        val home = module.provideHomeDataRepository(app, account)
        val controller = Robolectric.buildActivity(FreeDeliveryActivity::class.java,
                Intent(app, FreeDeliveryActivity::class.java).putExtra("meal_mode", "DINNER")
                        .putExtra("DishServiceType", "MealBusDish"))
        // The presenter is set on the built but not yet created activity, so it is in place before
        // create runs.
        controller.get().mPresenter = FreeDeliveryPresenter(module.provideInitDataRepository(app, account), home,
                module.provideUpdateDataRepository(app, account), heldRequests)
        controller.create()
        // The true flag also covers fragments in child managers, and onFragmentPreAttached fires
        // before the fragment attaches, so each FreeDeliveryListFragment gets the held-requests
        // presenter before it can use its own.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                        (f as? FreeDeliveryListFragment)?.mPresenter = FreeDeliveryFragmentPresenter(home, heldRequests)
                    }
                }, true)
        val screen = controller.start().resume().visible().get()
        idle()
        val countdown = screen.findViewById<View>(R.id.ll_countdown_layout)
        val badge = screen.findViewById<TextView>(R.id.float_shopping_cart_number)
        // No cut-off has arrived yet, so the countdown is hidden while the badge shows the seeded
        // count.
        assertEquals(View.GONE, countdown.visibility)
        assertEquals("2", badge.text.toString())

        // an order window that has closed shows nothing
        screen.showOrderCutoff(OrderCutoff(lastTime = 60, timeType = "AfterCloseTime"))
        assertEquals(View.GONE, countdown.visibility)

        // With lastTime 2 and BeforeCloseTime the countdown is shown, and the ticks trace it down:
        // after 300 ms it reads 00:00:01, one second later 00:00:00, and one more second later it
        // is gone.
        screen.showOrderCutoff(OrderCutoff(lastTime = 2, timeType = "BeforeCloseTime"))
        assertEquals(View.VISIBLE, countdown.visibility)
        // The countdown moves with real time, so each check first sleeps and then idles the main
        // looper to run what the ticks posted.
        Thread.sleep(300)
        idle()
        assertEquals("00:00:01 hrs left to order ", screen.findViewById<TextView>(R.id.tv_countdown_time).text.toString())
        Thread.sleep(1000)
        idle()
        assertEquals("00:00:00 hrs left to order ", screen.findViewById<TextView>(R.id.tv_countdown_time).text.toString())
        Thread.sleep(1000)
        idle()
        // When the count runs out, the layout is hidden and the badge drops from the seeded 2 to
        // "0".
        assertEquals(View.GONE, countdown.visibility)
        assertEquals("0", badge.text.toString())
    }
}
