/*
 * Checks the checkout arithmetic and its display without going through the UI flow.
 * CheckoutMultiplePresenter prices group-buy carts vendor by vendor and writes the results into
 * each ShoppingGroupEntity. calculatePromotionPrice gives a promotion code's discount, and
 * PriceDetailsBottomDialogFragment renders a PriceDetails. The account set through
 * HungryAccountUtils supplies the 500 beans that get spent, and forgetAccount clears it after each
 * test. Expected values are worked by hand beside them.
 */
package com.ixrotix.hungrysd17.main.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation
import com.ixrotix.hungrysd17.main.checkout.fragment.PriceDetailsBottomDialogFragment
import com.ixrotix.hungrysd17.main.checkout.model.PriceDetails
import com.ixrotix.hungrysd17.main.checkout.presenter.CheckoutMultiplePresenter
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.address.model.PickupTime
import com.ixrotix.repo.address.model.UserPickupMethod
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.PromotionCode
import com.ixrotix.repo.order.model.calculatePromotionPrice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs under Robolectric because the presenter's repositories and the sheet need an Android
 * context.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {

    /**
     * The theme is set so the sheet's layouts, inflated from this context, can resolve AppTheme
     * attributes.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    /**
     * Clears the account so a later test doesn't see u1 and its beans.
     */
    @After
    fun forgetAccount() = HungryAccountUtils.setAccount(null)

    /**
     * A plain dish at 12.5% tax with no sale price. minPayment is in cents, so 800 is the 8.00
     * vendor minimum used below.
     */
    private fun dish(price: Double, count: Int, minPayment: Int = 0) = ShoppingDishEntity().apply {
        this.price = price; discountPrice = 0.0; isSale = false; this.count = count; taxRate = 0.125; vendorOrderMinPayment = minPayment
    }

    @Test
    fun groupBuyPricesAddTaxFeesTipCardFeeAndSpendBeansVendorByVendor() {
        HungryAccountUtils.setAccount(HungryAccount("u1").apply { beansNumber = 500 })
        val module = RepoModule()
        val accounts = module.provideMemberRepository(context)
        // Trampoline schedulers run the presenter's io and ui work on the calling thread, so the
        // groups are already filled in when createMultipleOrder returns.
        val presenter = CheckoutMultiplePresenter(module.provideInitDataRepository(context, accounts),
                module.provideOrderDataRepository(context, accounts), object : com.ixrotix.basic.util.BaseSchedulerProvider {
            override fun getIoScheduler() = io.reactivex.schedulers.Schedulers.trampoline()
            override fun getUiScheduler() = io.reactivex.schedulers.Schedulers.trampoline()
        })
        // A service fee of 2.00 and a delivery fee of 3.00 from the region, with no order minimum
        // at region level.
        val region = DtdRegion(disable = false, serviceFee = 2.0, deliveryFee = 3.0, orderMinPayment = 0.0, deliveryTime = PickupTime())
        val location = UserGrouponLocation(City(), "Ann", "555", "a@example.com", UserPickupMethod.MealBusDoorToDoor,
                region, null, null, "gs1", "HungryUS", "")
        // Vendor A has two 10.00 dishes; vendor B has one 4.00 dish under an 8.00 minimum.
        val groups = arrayListOf(ShoppingGroupEntity("", "A", "va", arrayListOf(dish(10.0, 2))),
                ShoppingGroupEntity("", "B", "vb", arrayListOf(dish(4.0, 1, minPayment = 800))))

        // 0.13 is the tip rate (2.60 on A's 20.00), and true spends the account's beans.
        presenter.createMultipleOrder(groups, null, location, "GROUPON", "Visa", 0.13, null, true)
        val (a, b) = groups
        // 20 + tax 2.5 + service 2 + 0.5 per full 10 + delivery 3 = 28.5; the 5.00 of beans go to the first vendor
        assertEquals(20.0, a.subTotal, 1e-9)
        assertEquals(2.5, a.tax, 1e-9)
        assertEquals(3.0, a.serviceFee, 1e-9)
        assertEquals(3.0, a.deliveryFee, 1e-9)
        // 500 beans are 5.00, which takes A's 28.5 down to the 23.5 in the totals below.
        assertEquals(500, a.beansUsed)
        // card fee 0.30 + 2.9% of what is left plus the tip (23.5 + 2.60)
        assertEquals(0.30 + 26.1 * 0.029, a.transactionFee, 1e-9)
        // The tip is part of the fee base but not itself part of a.total.
        assertEquals(23.5 + 0.30 + 26.1 * 0.029, a.total, 1e-9)
        // below the vendor minimum (8.00) the subtotal is raised to it; no beans are left for it
        assertEquals(8.0, b.subTotal, 1e-9)
        // The tax is 12.5% of the dish's own 4.00, not of the raised 8.00.
        assertEquals(0.5, b.tax, 1e-9)
        assertEquals(2.0, b.serviceFee, 1e-9)
        // A took all 500 beans, so B gets none and shows what it earns instead.
        assertNull(b.beansUsed)
        // One bean per dollar of subtotal, counted on the raised 8.00.
        assertEquals("+8 Beans", b.beansEarnedStr)
        // 20 + 8, using B's raised subtotal.
        assertEquals(28.0, presenter.calculateSubtotal(groups), 1e-9)
        assertEquals(a.total + b.total, presenter.calculateTotal(groups), 1e-9)

        // wallets pay 2.2% and no fixed fee; without beans the whole amount is charged
        presenter.createMultipleOrder(groups, null, location, "GROUPON", "WeChatPay", null, 1.0, false)
        // 29.5 is 28.5 plus the 1.0 passed where the rate was before; it enters the fee base as
        // the 2.60 tip did.
        assertEquals(29.5 * 0.022, a.transactionFee, 1e-9)
        // No beans are spent, so the whole 28.5 is charged, plus the wallet fee.
        assertEquals(28.5 + 29.5 * 0.022, a.total, 1e-9)
        // With beans off, A shows the beans it earns, one per dollar of its 20.00.
        assertEquals("+20 Beans", a.beansEarnedStr)
    }

    @Test
    fun promotionCodeGivesItsDiscountDownToTheMinimumPayment() {
        // Builds a code of the given type. The other amounts stay null, and the minimum payment is
        // 0 by default.
        fun code(type: String, rate: Double? = null, discount: Double? = null, max: Double? = null, min: Double = 0.0) =
                PromotionCode("p", "CODE", null, null, rate, discount, max, min, type)
        // A flat 5.00 off a 30.00 order, with no minimum in the way.
        assertEquals(5.0, code("promotionCodeDiscountType", discount = 5.0).calculatePromotionPrice(30.0), 1e-9)
        // 12 - 5 would leave less than the 10 minimum, so only 2 comes off
        assertEquals(2.0, code("promotionCodeDiscountType", discount = 5.0, min = 10.0).calculatePromotionPrice(12.0), 1e-9)
        // 20% of 32.97 within the 8 maximum; the maximum caps 20% of 100; the 30 minimum leaves 2.97 off
        assertEquals(6.594, code("promotionCodeRateType", rate = 0.2, max = 8.0).calculatePromotionPrice(32.97), 1e-9)
        assertEquals(8.0, code("promotionCodeRateType", rate = 0.2, max = 8.0).calculatePromotionPrice(100.0), 1e-9)
        assertEquals(2.97, code("promotionCodeRateType", rate = 0.2, max = 8.0, min = 30.0).calculatePromotionPrice(32.97), 1e-9)
        // A type it doesn't know gives back the whole price passed in: 100 for 100.
        assertEquals(100.0, code("unknown").calculatePromotionPrice(100.0), 1e-9)
    }

    /**
     * Hosts the sheet in a bare AppCompatActivity and runs the looper, so the show transaction
     * commits and the dialog exists before this returns.
     */
    private fun showSheet(details: PriceDetails): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = PriceDetailsBottomDialogFragment.newInstance(details)
        sheet.show(activity.supportFragmentManager, "price")
        shadowOf(Looper.getMainLooper()).idle()
        // Any view inside the sheet leads to its root, which the checks then search by id.
        return sheet.dialog!!.findViewById<View>(R.id.tv_checkout_total).rootView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun priceDetailsShowEachPartAndOnlyTheDiscountsThatApply() {
        // 250 beans with isUseBeans set, a 5.00 coupon and no promotion code.
        val single = showSheet(PriceDetails(false, "LUNCH", subtotal = 30.0, tax = 2.63, serviceFee = 2.5, deliveryFee = 2.0,
                tip = 3.9, coupon = 5.0, isUseBeans = true, beans = 250, beansEarned = "+30 Beans", total = 33.53))
        assertEquals("$30.00", single.text(R.id.tv_checkout_subtotal))
        assertEquals("$2.63", single.text(R.id.tv_checkout_tax))
        assertEquals("$2.50", single.text(R.id.tv_checkout_service_fee))
        assertEquals("$2.00", single.text(R.id.tv_checkout_delivery_fee))
        assertEquals("$3.90", single.text(R.id.tv_checkout_delivery_tip))
        // Discount lines carry a minus sign and no dollar sign.
        assertEquals("-5.00", single.text(R.id.tv_checkout_coupon_price))
        // With no promotion code, the voucher row is hidden.
        assertEquals(false, single.shown(R.id.ll_checkout_voucher))
        // 250 beans are shown as 2.50, at 100 beans to the dollar.
        assertEquals("-250 beans (-2.50)", single.text(R.id.tv_checkout_beans_used))
        // The beans-earned row is hidden when beans are used.
        assertEquals(false, single.shown(R.id.ll_checkout_beans_earned))
        assertEquals("$33.53", single.text(R.id.tv_checkout_total))

        // group buys fold the transaction fee into the tax line; beans not used show what is earned
        val groupBuy = showSheet(PriceDetails(true, "GROUPON", subtotal = 20.0, tax = 1.6, transactionFee = 0.9,
                promotionCode = 4.0, beansEarned = "+20 Beans", total = 21.5))
        // 1.60 of tax plus the 0.90 transaction fee.
        assertEquals("$2.50", groupBuy.text(R.id.tv_checkout_tax))
        // No coupon or tip is given here, and both rows are hidden.
        assertEquals(false, groupBuy.shown(R.id.ll_checkout_coupon_price))
        assertEquals(false, groupBuy.shown(R.id.ll_checkout_delivery_tip))
        assertEquals("-4.00", groupBuy.text(R.id.tv_checkout_voucher))
        assertEquals(false, groupBuy.shown(R.id.ll_checkout_beans_used))
        assertEquals("+20 Beans", groupBuy.text(R.id.tv_checkout_beans_earned))
    }
}
