/*
 * Drives checkout end to end from a filled cart. Shop opens the main screen, the dishes saved with
 * ShoppingDishDao show in ShoppingCartActivity, and CheckoutActivity is built from the intent the
 * cart starts. Payment methods are picked from the payment sheet. AliPay leaves an unpaid order,
 * while PayPal pays through the PayPalPaid shadow, which records the amount it was asked for.
 * Stored orders are then read back through a fresh order repository, and Shop.close runs after
 * each test.
 */
package com.ixrotix.hungrysd17.main.checkout

import com.ixrotix.hungrysd17.JobServer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.sharesdk.framework.Platform
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.checkout.fragment.LotteryFailFragment
import com.ixrotix.hungrysd17.main.checkout.fragment.LotterySuccessFragment
import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment
import com.ixrotix.hungrysd17.main.shopping.Shop
import com.ixrotix.hungrysd17.main.shopping.Shop.app
import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.profile.model.Coupon
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** The buyer pays in PayPal (the test's answer in place of the stand-in's "cancelled"). */
@Implements(PayPal::class)
class PayPalPaid {
    companion object {
        /** The amount the app last asked the buyer to pay in PayPal. */
        var asked: String? = null

        @JvmStatic
        @Implementation
        fun buyerAnswer(request: PayPalRequest): PaymentMethodNonce = object : PaymentMethodNonce() {
            // The nonce is built from the amount, so each amount asked gets its own nonce.
            init { asked = request.amount; mNonce = "paypal-nonce-" + request.amount }
        }
    }
}

/** Checkout from the cart: AliPay left unpaid, then tip, code, coupon and beans paid with PayPal. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PayPalPaid::class])
class CheckoutTest {

    /**
     * Runs after each test whatever its outcome.
     */
    @After
    fun close() = Shop.close()

    /**
     * Every dish is a lunch dish from one restaurant, with 10 in stock and a cutoff far in the
     * future; a sale value above 0 switches on the sale price.
     */
    private fun dish(id: String, price: Double, count: Int, sale: Double = 0.0) = ShoppingDishEntity().apply {
        this.id = id; name = id; mealMode = "LUNCH"; this.price = price; this.count = count; isSale = sale > 0
        discountPrice = sale; isMarket = false; inventoryCount = 10; restaurantId = "r_golden"; restaurantName = "Golden Wok"
        vendorDeliveryTime = ""; vendorGrouponScheduleId = ""; dishCutOffDate = "2999-01-01 10:00"; currencyUnit = "USD"
        isHot = false; isNew = false; membershipType = ""; taxRate = 0.0775
    }

    /**
     * Waits until the fragment with that tag has a view or a dialog; if it never appears, the cast
     * below throws.
     */
    private fun FragmentActivity.dialog(tag: String): DialogFragment {
        Shop.waitFor { supportFragmentManager.findFragmentByTag(tag)?.let { it.view != null || (it as DialogFragment).dialog != null } == true }
        return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Clicks the first row of a list (in a dialog) that [pick] chooses, once the list has loaded. */
    private fun DialogFragment.clickRow(list: Int, pick: (Int) -> Boolean) {
        val rows = requireView().findViewById<RecyclerView>(list)
        // Waits until some row matches and row 0 is bound, which means the list has been laid out;
        // the test fails otherwise.
        assertTrue(Shop.waitFor { (0 until (rows.adapter?.itemCount ?: 0)).any(pick) && rows.findViewHolderForAdapterPosition(0) != null })
        // Clicks the first matching position; a match outside the laid-out rows has no view
        // holder, and !! then throws.
        rows.findViewHolderForAdapterPosition((0 until rows.adapter!!.itemCount).first(pick))!!.itemView.performClick()
        Shop.idle()
    }

    /**
     * Empty when no toast was shown or the toast has no view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.let { Shop.texts(it).joinToString() } ?: ""

    private fun payWith(checkout: CheckoutActivity, method: String) {
        checkout.findViewById<View>(R.id.ll_checkout_payment).performClick()
        // The payment sheet is found by its route path, which serves as its fragment tag.
        Shop.choosePayment(checkout.dialog("/app/fragment/payment_method") as PaymentFragment, method)
    }

    /**
     * Builds new repositories on each use.
     */
    private val orders get() = RepoModule().let { it.provideOrderDataRepository(app, it.provideMemberRepository(app)) }

    /** The checkout of two Kung Pao boxes and a Beef Noodle Soup on sale (35.97), from the cart. */
    private fun checkoutFromCart(): CheckoutActivity {
        val main = Shop.open()
        // 2 × 12.99 + 9.99 = 35.97, with the 11.5 price replaced by the sale price.
        ShoppingDishDao(app).saveDishes(listOf(dish("d_kungpao", 12.99, 2), dish("d_beefnoodle", 11.5, 1, sale = 9.99)))
        main.findViewById<View>(R.id.float_shopping_cart).performClick()
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java, JobServer.nextStarted()).setup().get()
        // Waits for row 1, so both dishes are bound before checkout.
        Shop.waitFor { cart.findViewById<RecyclerView>(R.id.rlv_shopping).findViewHolderForAdapterPosition(1) != null }
        cart.findViewById<View>(R.id.btn_shopping_checkout).performClick()
        return Robolectric.buildActivity(CheckoutActivity::class.java, JobServer.nextStarted()).setup().get()
    }

    private fun chooseCoupon(checkout: CheckoutActivity, type: String) {
        checkout.findViewById<View>(R.id.ll_checkout_coupon).performClick()
        val coupons = checkout.dialog("/app/fragment/select_coupons")
        // Picks the first coupon of the given type; choosing the one already selected takes it
        // off.
        coupons.clickRow(R.id.rlv_coupons) { (coupons.requireView().findViewById<RecyclerView>(R.id.rlv_coupons).adapter as
                BaseQuickAdapter<*, *>).data.getOrNull(it)?.let { c -> (c as Coupon).type == type } == true }
    }

    @Test
    fun checkoutCreatesTheOrderUnpaidWithAliPayThenPaidWithPayPalAndEmptiesTheCart() {
        val checkout = checkoutFromCart()
        val dao = ShoppingDishDao(app)
        val total = checkout.findViewById<TextView>(R.id.tv_checkout_total)
        assertTrue(checkout.findViewById<TextView>(R.id.tv_checkout_pickup_time).text.contains("11:45-12:15"))
        // 35.97 + tax 2.79 + service 3.00 + tip 13% 4.68
        assertEquals("$46.44", total.text.toString())

        payWith(checkout, "AliPay")
        checkout.findViewById<View>(R.id.btn_checkout_pay).performClick()
        assertTrue(Shop.waitFor { ShadowToast.getLatestToast() != null && toast().contains("pay fail") })
        // Paying with AliPay still creates the order; it is stored unpaid at the full 46.44.
        val unpaid = orders.fetchOrderList(0, "unpaid").blockingGet()
        assertEquals(listOf("unpaid" to 46.44), unpaid.map { it.status to it.price!!.total })

        // a custom tip of 3, a used-up promotion code and then a good one, a coupon and 500 beans
        checkout.findViewById<View>(R.id.tv_checkout_tip_other).performClick()
        val tip = checkout.dialog("TipInputFragment")
        tip.requireView().findViewById<EditText>(R.id.edt_popu_tip).setText("3")
        tip.requireView().findViewById<View>(R.id.btn_popu_tip_confirm).performClick()
        Shop.idle()
        // 35.97 + 2.79 + 3.00 + a 3.00 tip = 44.76.
        assertEquals("$44.76", total.text.toString())
        val voucher = checkout.findViewById<EditText>(R.id.edt_checkout_voucher)
        voucher.setText("GONE10")
        checkout.findViewById<View>(R.id.btn_checkout_voucher).performClick()
        // GONE10 is refused with a "used up" toast and leaves the total as it was.
        assertTrue(Shop.waitFor { toast().contains("used up") })
        voucher.setText("SAVE5")
        checkout.findViewById<View>(R.id.btn_checkout_voucher).performClick()
        // SAVE5 takes 5.00 off: 44.76 becomes 39.76.
        assertTrue(Shop.waitFor { total.text.toString() == "$39.76" })
        chooseCoupon(checkout, "lunchDiscount")
        // The lunchDiscount coupon takes 3.00 off.
        assertEquals("$36.76", total.text.toString())
        // choosing the same coupon again takes it off
        chooseCoupon(checkout, "lunchDiscount")
        assertEquals("$39.76", total.text.toString())
        chooseCoupon(checkout, "lunchDiscount")
        assertEquals("$36.76", total.text.toString())
        checkout.findViewById<View>(R.id.sw_checkout_use_beans).performClick()
        // 500 beans take 5.00 off.
        assertEquals("$31.76", total.text.toString())

        // paid with PayPal from the price details
        payWith(checkout, "PayPal")
        checkout.findViewById<View>(R.id.tv_show_details).performClick()
        // The details sheet shows the same total and has its own pay button, which is used here.
        val details = checkout.dialog("PriceDetailsBottomDialogFragment").dialog!!
        assertEquals("$31.76", details.findViewById<TextView>(R.id.tv_checkout_total).text.toString())
        details.findViewById<View>(R.id.btn_checkout_pay).performClick()
        val success = checkout.dialog("PaySuccessFragment")
        assertEquals("$31.76", success.requireView().findViewById<TextView>(R.id.tv_checkout_success_total).text.toString())
        val paid = orders.fetchOrderList(0, "processing").blockingGet()
        // The stored order keeps the total, the code and the 500 beans.
        assertEquals(listOf(Triple(31.76, "SAVE5", 500)), paid.map { Triple(it.price!!.total, it.promotion?.code?.code, it.beans?.usedBeansNumber) })
        // Paying empties the lunch cart stored by ShoppingDishDao.
        assertTrue(dao.lunchDishes.isNullOrEmpty())

        // after paying: the lottery draw, and the red-packet link shared to WeChat and Facebook
        success.requireView().findViewById<View>(R.id.ll_pay_order_success_lottery).performClick()
        // The draw can win or lose, so either fragment counts.
        assertTrue(Shop.waitFor { success.childFragmentManager.fragments.any { it is LotterySuccessFragment || it is LotteryFailFragment } })
        val award = success.childFragmentManager.fragments.first { it is LotterySuccessFragment || it is LotteryFailFragment }
        Shop.idle()
        assertTrue(award.requireView().findViewById<TextView>(R.id.tv_popu_content).text.isNotEmpty())
        // The lottery row is hidden once the draw has been made.
        assertEquals(View.GONE, success.requireView().findViewById<View>(R.id.ll_pay_order_success_lottery).visibility)
        // SHARED collects each share, so it is cleared first to count only these two.
        Platform.SHARED.clear()
        for (icon in listOf(R.id.iv_share_app_weixin, R.id.iv_share_app_facebook)) {
            success.requireView().findViewById<View>(R.id.ll_pay_order_success_share_app).performClick()
            Shop.idle()
            val sheet = success.childFragmentManager.findFragmentByTag("ShareBottomDialogFragment") as DialogFragment
            sheet.dialog!!.findViewById<View>(icon).performClick()
            // The sheet is dismissed and reopened for each icon.
            sheet.dismiss()
            Shop.idle()
        }
        assertEquals(2, Platform.SHARED.size)
        assertTrue(Platform.SHARED.all { it.url.contains("/red-packet/") && it.text.startsWith("I just ordered") })
    }

    @Test
    fun aRateCodeAndACouponLeftByAnUnpaidAliPayOrderArePaidWithPayPalAtTheTotalShown() {
        val checkout = checkoutFromCart()
        val total = checkout.findViewById<TextView>(R.id.tv_checkout_total)
        checkout.findViewById<View>(R.id.tv_checkout_tip_20).performClick()
        chooseCoupon(checkout, "lunchDiscount")
        checkout.findViewById<EditText>(R.id.edt_checkout_voucher).setText("SPRING20")
        checkout.findViewById<View>(R.id.btn_checkout_voucher).performClick()
        // 32.97 after the coupon, 20% of it (6.594) off, + tax 2.79 + service 3.00 + tip 18% 6.4746, rounded up
        assertTrue(Shop.waitFor { total.text.toString() == "$38.65" })
        payWith(checkout, "AliPay")
        checkout.findViewById<View>(R.id.btn_checkout_pay).performClick()
        assertTrue(Shop.waitFor { toast().contains("pay fail") })
        // The AliPay attempt stores the order unpaid at the shown 38.65.
        assertEquals(listOf(38.65), orders.fetchOrderList(0, "unpaid").blockingGet().map { it.price!!.total })

        // the coupon and the code (the last use of it) are still there for paying again
        payWith(checkout, "PayPal")
        checkout.findViewById<View>(R.id.btn_checkout_pay).performClick()
        checkout.dialog("PaySuccessFragment")
        // PayPal is asked for the same total that was shown, as a string with two decimals.
        assertEquals("38.65", PayPalPaid.asked)
        val paid = orders.fetchOrderList(0, "processing").blockingGet()
        // After paying, the coupon's status is "used" and the order still carries SPRING20.
        assertEquals(listOf(Triple(38.65, "SPRING20", "used")), paid.map { Triple(it.price!!.total, it.promotion?.code?.code, it.coupon?.status) })
    }
}
