package com.ixrotix.hungrysd17.view

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.account.login.LoginActivity
import com.ixrotix.hungrysd17.main.CatalogJobs.follow
import com.ixrotix.hungrysd17.main.CatalogJobs.settle
import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity
import com.ixrotix.hungrysd17.main.profile.vip.VipActivity
import com.ixrotix.hungrysd17.main.shopping.Shop
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.GlobalSearchRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J15: the plus and minus of a dish keep the cart (per meal mode) and the cart badge; a guest is
 * sent to log in, and a non-member tapping a members' discount dish is offered the membership.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCartJobTest {

    @Test
    fun plusAndMinusKeepTheCartAndTheBadgeAndMembersDishesOfferMembership() {
        try {
            Shop.open(loggedIn = false)
            shadowOf(Shop.app).clearNextStartedActivities()
            val module = RepoModule()
            val lunch = module.provideHomeDataRepository(Shop.app, module.provideMemberRepository(Shop.app))
                    .fetchGlobalSearchDishes(GlobalSearchRequest("LUNCH", lunchAreaId = "area_sd_dt")).blockingGet().noGrouponDishes!!
            // the detail's own plus and minus (the recommended dishes below have theirs)
            fun DishDetailActivity.tap(button: Int) = findViewById<View>(R.id.tv_dish_detail_number_select).findViewById<View>(button).performClick()
            fun open(dish: Dish): DishDetailActivity {
                ARouter.getInstance().build("/app/dish_detail").withString("meal_mode", "LUNCH")
                        .withString("dish", Gson().toJson(dish)).navigation()
                return follow(DishDetailActivity::class.java)
            }
            val kungPao = lunch.single { it.id == "d_kungpao" }

            // a guest is sent to log in, and nothing is kept
            open(kungPao).tap(R.id.layout_dish_add_order)
            assertEquals(LoginActivity::class.java.name, JobServer.nextStarted().component!!.className)
            assertEquals(0, ShoppingDishDao(Shop.app).totalCount)

            Shop.open()
            shadowOf(Shop.app).clearNextStartedActivities()
            val detail = open(kungPao)
            detail.tap(R.id.layout_dish_add_order)
            detail.tap(R.id.layout_dish_add_order)
            detail.tap(R.id.layout_dish_minus_order)
            settle()
            val dao = ShoppingDishDao(Shop.app)
            assertEquals(listOf("d_kungpao" to 1), dao.lunchDishes!!.map { it.id to it.count })
            assertEquals("1", detail.findViewById<TextView>(R.id.float_shopping_cart_number).text.toString())
            assertEquals("1", detail.findViewById<View>(R.id.tv_dish_detail_number_select).findViewById<TextView>(R.id.layout_dish_number_order).text.toString())

            // a members' discount dish: the non-member is offered the membership, nothing is kept
            open(lunch.first { it.isMembershipSale }).tap(R.id.layout_dish_add_order)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_confirm).performClick()
            val membership = JobServer.nextStarted()
            assertEquals(VipActivity::class.java.name, membership.component!!.className)
            assertEquals("DiscountDish", membership.getStringExtra("DEFAULT_SELECT_TYPE"))
            assertEquals(1, dao.totalCount)
        } finally {
            Shop.close()
        }
    }
}
