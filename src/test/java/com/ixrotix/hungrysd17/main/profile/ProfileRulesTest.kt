/*
 * Checks, without a backend, how three profile screens turn raw values into what the user sees or
 * saves. AddCardFragment is shown in a bare activity with its presenter swapped for a recorder.
 * Typed card details are then checked first as formatted text and then as the arguments of
 * saveCreditCard. The two adapters are driven directly through bind, which creates and binds one
 * view holder per position, so each row's text can be read without a RecyclerView.
 */
package com.ixrotix.hungrysd17.main.profile

import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.mybeans.adapter.RechargeBeansAdapter
import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment
import com.ixrotix.hungrysd17.main.profile.payment.addcard.contract.AddCardContract
import com.ixrotix.hungrysd17.main.profile.vip.adapter.VipPaymentAdapter
import com.ixrotix.repo.memberVip.model.MonthPrice
import com.ixrotix.repo.recharge.model.Recharge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    /**
     * The app theme is set so that layouts using its attributes can inflate in the bare
     * application context.
     */
    private val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }

    /**
     * Runs the adapter's create and bind steps by hand; the FrameLayout only serves as a parent
     * for inflation and is never shown.
     */
    private fun <T> bind(adapter: com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder>, position: Int): BaseViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()

    @Test
    fun typedCardNumberAndExpiryReachTheSaveAsDigitsMonthAndYear() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val saved = ArrayList<List<Any>>()
        val fragment = AddCardFragment()
        // The recorder replaces the presenter before show, so the save click lands in the saved
        // list and reaches no repository.
        fragment.mPresenter = object : AddCardContract.Presenter {
            override fun attachView(view: AddCardContract.View) {}
            override fun saveCreditCard(number: String, expirationMonth: String, expirationYear: String,
                                        name: String, cvv: String, isDefault: Boolean) {
                saved.add(listOf(number, expirationMonth, expirationYear, name, cvv, isDefault))
            }
        }
        fragment.show(activity.supportFragmentManager, "add_card")
        // Lets the dialog's show transaction run so that requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()
        val root = fragment.requireView()
        val number = root.findViewById<EditText>(R.id.edt_card_number)
        val date = root.findViewById<EditText>(R.id.edt_card_date)
        "4111111111111111".forEach { number.text.append(it) }
        "0827".forEach { date.text.append(it) }
        // Typing one character at a time lets the fields format as the user types: 16 digits
        // become four groups of four, and 0827 becomes 08/27.
        assertEquals("4111 1111 1111 1111", number.text.toString())
        assertEquals("08/27", date.text.toString())
        // deleting the year drops the separator left at the end
        date.text.delete(3, 5)
        // Deleting indices 3 to 5 removes 27 and leaves 08/, and the separator left at the end is
        // then dropped.
        assertEquals("08", date.text.toString())
        "29".forEach { date.text.append(it) }
        root.findViewById<EditText>(R.id.edt_card_cvv).setText("123")
        root.findViewById<EditText>(R.id.edt_card_name).setText("Ann Lee")

        root.findViewById<TextView>(R.id.header_right_text).performClick()

        // The save receives the number without spaces and the expiry as month 08 and year 29
        // without the slash; false is the default-card flag, left unticked.
        assertEquals(listOf(listOf("4111111111111111", "08", "29", "Ann Lee", "123", false)), saved)
    }

    @Test
    fun membershipPricesShowPerMonthCountWithSalePriceOverOriginal() {
        // By the asserted text, the second and third fields are cents. The regular list shows the
        // second field (999 as 9.99). The sale list shows the third (2400 as 24.00), with the
        // second as the original price $26.97.
        val prices = arrayListOf(MonthPrice(1, 999.0, 900.0), MonthPrice(3, 2697.0, 2400.0))
        val regular = VipPaymentAdapter(context, R.layout.item_vip_payment, prices, false)
        val one = bind(regular, 0)
        val three = bind(regular, 1)
        // A count of 1 gives the singular Month, and 3 gives the plural Months.
        assertEquals("1 Month", one.text(R.id.month))
        assertEquals("9.99", one.text(R.id.price))
        assertEquals("3 Months", three.text(R.id.month))
        assertEquals("26.97", three.text(R.id.price))

        val sale = bind(VipPaymentAdapter(context, R.layout.item_vip_payment, prices, true), 1)
        assertEquals("$26.97", sale.text(R.id.tv_original_price))
        assertEquals("24.00", sale.text(R.id.price))
    }

    @Test
    fun beanRechargePacksShowPriceAndBeansWithTheBonus() {
        // The asserted strings fit 100 beans per dollar, with the second field as the bonus share:
        // 500 at 1.0 gives $5.0 and 1000 beans worth $10, and 1000 at 0.1 gives $10.0 and 1100
        // beans worth $11.
        val packs = arrayListOf(Recharge("r1", 1.0, 500.0), Recharge("r2", 0.1, 1000.0))
        val adapter = RechargeBeansAdapter(context, R.layout.item_beans_recharge, packs)
        val doubled = bind(adapter, 0)
        val tenth = bind(adapter, 1)
        assertEquals("Buy $5.0, get", doubled.text(R.id.tv_beans_recharge_original))
        assertEquals("1000 beans ($10)", doubled.text(R.id.tv_beans_recharge_after))
        assertEquals("Buy $10.0, get", tenth.text(R.id.tv_beans_recharge_original))
        assertEquals("1100 beans ($11)", tenth.text(R.id.tv_beans_recharge_after))
    }
}
