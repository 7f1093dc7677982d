package com.ixrotix.hungrysd17.main.order

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrotix.hungrysd17.JobServer
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.CheckoutDetailInfo
import com.ixrotix.repo.order.model.CheckoutEntity
import com.ixrotix.repo.order.model.CheckoutPaymentInfo
import com.ixrotix.repo.order.model.CheckoutGoodsDetailInfo
import com.ixrotix.repo.order.model.CheckoutService
import com.ixrotix.repo.order.model.GrouponCheckoutEntity
import com.ixrotix.repo.order.model.UserAddressInfo
import com.ixrotix.repo.order.model.VendorInfo
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.stubserver.ParseServerStub
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.joda.time.DateTimeUtils
import java.time.Clock
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * Shared by the order job tests: the backend stand-in and the app clock on a Tuesday at this hour
 * in San Diego, the demo user signed in, orders paid at checkout.
 */
class OrderJobs(hour: Int = 9) {
    val app = RuntimeEnvironment.getApplication()
    val server: ParseServerStub = JobServer.start()
    private val module = RepoModule()
    val account: AccountDataSource = module.provideMemberRepository(app)
    val orders: OrderDataSource

    init {
        val at = ZonedDateTime.of(2026, 12, 15, hour, 0, 0, 0, ZoneId.of("America/Los_Angeles")).toInstant()
        server.setClock(Clock.fixed(at, ZoneOffset.UTC))
        DateTimeUtils.setCurrentMillisFixed(at.toEpochMilli())
        JobServer.logIn()
        orders = module.provideOrderDataRepository(app, account)
    }

    /** An order paid through PayPal as the checkout creates it; dishes as id to quantity. */
    fun order(mealMode: String, vararg dishes: Pair<String, Int>): String {
        val manage = HungryAccountUtils.getManageByMealMode(mealMode)!!
        val entity = CheckoutEntity(ArrayList(dishes.map { CheckoutDetailInfo(it.first, it.second) }), manage.id, 0, "",
                CheckoutPaymentInfo("PayPal", null, "nonce-ok"), mealMode, 0, false, CheckoutService(), null)
        return orders.createOrder("area_sd_dt", entity).blockingGet().orderId
    }

    /** A paid group-buy order of the dumpling schedule, picked up at its spot. */
    fun grouponOrder(): String {
        val entity = GrouponCheckoutEntity("GROUPON", 0, CheckoutService(), 0, VendorInfo("v_dumpling", orderDetail = arrayListOf(CheckoutGoodsDetailInfo("g_pork_dumpling", 1))),
                CheckoutPaymentInfo("PayPal", null, "nonce-ok"), "gs_dumpling_1", "loc_sd_italy", null, UserAddressInfo(geoPoint = GeoPoint()))
        return orders.createGrouponOrder("area_sd_dt", entity).blockingGet().orderId
    }

    fun stop() {
        account.clearAllAccountInfo()
        HungryAccountUtils.setAccount(null)
        server.stop()
        DateTimeUtils.setCurrentMillisSystem()
    }

    /** The main screen with its Order tab chosen. */
    fun orderTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.menu_order
        idle()
        return main
    }

    fun idle(until: () -> Boolean = { true }) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (it > 2 && until()) return
            Thread.sleep(20)
        }
    }

    /** A view of the order row at this position (after the list's header), scrolled into sight. */
    fun <T : View> rowView(list: RecyclerView, position: Int, id: Int): T {
        list.scrollToPosition(position + 1)
        idle()
        return list.findViewHolderForAdapterPosition(position + 1)!!.itemView.findViewById(id)
    }

    /** The message of the dialog shown last. */
    fun dialogMessage(): String = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** The texts a view shows, all its children's included. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
