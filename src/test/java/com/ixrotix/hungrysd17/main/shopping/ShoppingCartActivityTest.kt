/*
 * Seeds the cart through ShoppingDishDao, opens ShoppingCartActivity for one meal mode, and reads
 * the subtotal text and the dish ids each list's adapter holds. The presenter is built from
 * RepoModule repositories with the real SchedulerProvider. It is set on the not-yet-created
 * activity, so setup() runs onCreate with it. setUp clears every stored dish so each test sees
 * only what it saves.
 */
package com.ixrotix.hungrysd17.main.shopping

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.util.SchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.main.shopping.presenter.ShoppingCartPresenter
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.testsupport.ShadowARouter
import com.ixrotix.testsupport.ShadowARouterClassUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The cart screen over the ObjectBox cart: one meal mode's dishes, and the group-buy dishes grouped
 * per vendor and delivery time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class, ShadowARouter::class])
class ShoppingCartActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: ShoppingDishDao

    @Before
    fun setUp() {
        ARouter.init(app)
        dao = ShoppingDishDao(app)
        dao.clearAllDishes()
    }

    /**
     * sale sets isSale and the discount price. Only GROUPON dishes get a schedule id, "gs_" plus
     * the vendor, so a group-buy dish with vendor "a" has "gs_a".
     */
    private fun dish(id: String, mealMode: String, price: Double, count: Int, sale: Double? = null,
                     market: Boolean = false, vendor: String = "r1", time: String = "") =
        ShoppingDishEntity().apply {
            this.id = id; name = id; this.mealMode = mealMode; this.price = price; this.count = count
            isSale = sale != null; discountPrice = sale ?: 0.0; isMarket = market; inventoryCount = 10
            restaurantId = vendor; restaurantName = "Vendor $vendor"; vendorDeliveryTime = time
            vendorGrouponScheduleId = if (mealMode == "GROUPON") "gs_$vendor" else ""
            dishCutOffDate = "2999-01-01 10:00"; currencyUnit = "USD"; isHot = false; isNew = false; membershipType = ""
        }

    private fun open(mealMode: String): ShoppingCartActivity {
        val controller = Robolectric.buildActivity(ShoppingCartActivity::class.java,
                Intent(app, ShoppingCartActivity::class.java).putExtra("meal_mode", mealMode))
        val module = RepoModule()
        // get() returns the activity before onCreate, so the presenter must be set here and not
        // after setup().
        controller.get().mPresenter = ShoppingCartPresenter(
                module.provideOrderDataRepository(app, module.provideMemberRepository(app)), SchedulerProvider())
        return controller.setup().get()
    }

    private fun ShoppingCartActivity.ids(listId: Int) =
        (findViewById<RecyclerView>(listId).adapter as BaseQuickAdapter<*, *>).data.map { (it as ShoppingDishEntity).id }

    private fun ShoppingCartActivity.subtotal() = findViewById<TextView>(R.id.tv_shopping_subtotal_price).text.toString()

    @Test
    fun lunchCartSplitsMealBusFromMarket() {
        // Subtotal: 2 × 10.00 for bus plus 1 × 3.00 discounted for mkt is 23.00. The dinner dish
        // is neither listed nor counted.
        dao.saveDishes(listOf(dish("bus", "LUNCH", 10.0, 2), dish("mkt", "LUNCH", 5.0, 1, sale = 3.0, market = true),
                dish("dinner", "DINNER", 7.0, 1)))
        val cart = open("LUNCH")
        // Market dishes go to their own list, away from the meal list.
        assertEquals(listOf("bus"), cart.ids(R.id.rlv_shopping))
        assertEquals(listOf("mkt"), cart.ids(R.id.rlv_shopping_snack_mkt))
        // a sale dish counts its discount price
        assertEquals("$23.00", cart.subtotal())
    }

    @Test
    fun grouponCartGroupsConsecutiveDishesPerVendorAndDeliveryTime() {
        dao.saveDishes(listOf(dish("a1", "GROUPON", 8.0, 1, vendor = "a", time = "2999-01-02"),
                dish("b1", "GROUPON", 6.0, 2, vendor = "b", time = "2999-01-02"),
                dish("a2", "GROUPON", 4.0, 1, vendor = "a", time = "2999-01-02"),
                dish("a3", "GROUPON", 5.0, 1, vendor = "a", time = "2999-01-03"),
                dish("lunch", "LUNCH", 9.0, 1)))
        val cart = open("GROUPON")
        // The adapter's item type is erased at runtime, so the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        val groups = (cart.findViewById<RecyclerView>(R.id.rlv_shopping_groupon).adapter as BaseQuickAdapter<ShoppingGroupEntity, *>).data
        // a1 and a2 share a vendor and delivery time, so they fall into one group although b1 lies
        // between them. a3's later time gives it its own group, and b's group comes first.
        assertEquals(listOf("b@2999-01-02" to listOf("b1"), "a@2999-01-02" to listOf("a1", "a2"), "a@2999-01-03" to listOf("a3")),
                groups.map { "${it.vendorId}@${it.vendorDeliveryTime}" to it.goodsList.map { d -> d.id } })
        assertEquals("Vendor a", groups[1].vendorName)
        // 8 + 2 × 6 + 4 + 5 = 29; the lunch dish is left out.
        assertEquals("$29.00", cart.subtotal())
    }
}
