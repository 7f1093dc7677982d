/*
 * Shows a dialog-style list of payment methods and saved cards, and lets the user set a default,
 * delete a card or add a new one. In onViewCreated, the route argument is injected first, then the
 * adapter is built around it. After that the listeners are bound, the presenter is attached and
 * both loads start. The presenter answers through the show* callbacks, which replace, append to or
 * edit the adapter's rows. The selectedCard and account fields change as the user confirms a
 * default or closes the add-card dialog.
 */
package com.ixrotix.hungrysd17.main.profile.payment.payment

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.payment.payment.adapter.PaymentAdapter
import com.ixrotix.hungrysd17.main.profile.payment.payment.contract.PaymentContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.view.HungryDialog
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.profile.model.CreditCard
import javax.inject.Inject

@Route(path = "/app/fragment/payment_method")
class PaymentFragment : BaseDialogFragment(), PaymentContract.View, Injectable {
    @Inject
    lateinit var mPresenter: PaymentContract.Presenter
    /**
     * Created in setupViews, so every use goes through a safe call in case it is still null.
     */
    private var adapter: PaymentAdapter? = null
    /**
     * Initial backing list handed to the adapter.
     */
    private var cards = arrayListOf<CreditCard>()
    private var account: HungryAccount? = null

    /**
     * Filled by ARouter.inject in onViewCreated from the "payment_default" argument, then passed
     * to the adapter and compared against the account default after adding a card.
     */
    @JvmField
    @Autowired(name = "payment_default")
    var defaultPayment: String? = ""

    /**
     * Last card the user confirmed as default, or a card carrying only the new account default
     * type after the add-card dialog closes.
     */
    var selectedCard: CreditCard? = null

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    private fun createAddCardFooter(): View {
        // The footer layout is passed only as the parent for layout params; addFooterView attaches
        // the view later.
        val view = LayoutInflater.from(hostContext).inflate(R.layout.item_payment_method, adapter?.footerLayout, false)
        view.findViewById<ImageView>(R.id.item_payment_icon).setImageResource(R.drawable.ic_payment_card_add)
        view.findViewById<TextView>(R.id.item_payment_title).setText(R.string.add_card_title)
        view.findViewById<CheckBox>(R.id.item_payment_select).visibility = View.GONE
        view.findViewById<ImageView>(R.id.item_payment_more).visibility = View.VISIBLE
        return view
    }

    /**
     * Display relies on payment methods arriving before credit cards, because showPaymentMethods
     * replaces the list while showCreditCards appends to it.
     */
    private fun loadData() {
        mPresenter.loadCreditCards()
        mPresenter.loadPaymentMethods()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showPaymentMethods(data: ArrayList<CreditCard>) {
        adapter?.setNewData(data)
    }

    override fun showCreditCards(data: ArrayList<CreditCard>) {
        // The cast selects the collection overload of addData, so the cards are appended as rows
        // rather than as one item.
        adapter?.addData(data as Collection<CreditCard>)
        adapter?.notifyDataSetChanged()
    }

    override fun showCardDeleted(position: Int) {
        adapter?.remove(position)
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(hostContext.applicationContext, error)
    }

    /**
     * Marks only the row at position as default and selected and clears all others; with four rows
     * and position 2, only index 2 ends up true. Then it closes the dialog.
     */
    override fun showDefaultUpdated(position: Int) {
        adapter?.run {
            if (data != null) {
                for (i in 0 until data!!.size) {
                    if (i == position) {
                        (data!![i] as CreditCard).defaultPayment = true
                        (data!![i] as CreditCard).isSelect = true
                    } else {
                        (data!![i] as CreditCard).defaultPayment = false
                        (data!![i] as CreditCard).isSelect = false
                    }
                }
            }
        }
        adapter?.notifyDataSetChanged()
        dismiss()
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(hostContext.applicationContext, error)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached after the view is gone so later presenter callbacks do not reach a destroyed
        // view.
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupViews, because the adapter is built with defaultPayment.
        ARouter.getInstance().inject(this)

        setupViews()
        bindListeners()

        // Attached before loadData so the load callbacks have a view to reach.
        mPresenter.attachView(this)
        loadData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_payment
    }

    private fun bindListeners() {
        requireView().findViewById<ImageView>(R.id.header_back).setOnClickListener { dismiss() }
        // Opens the add-card dialog as a child. When it closes, the account is re-read, an empty
        // default falls back to Config.paymentMethod, the adapter selection is updated and both
        // lists are reloaded.
        adapter?.footerLayout?.setOnClickListener {
            (ARouter.getInstance().build("/app/fragment/payment_add_card").navigation() as? BaseDialogFragment)?.run {
                show(this@PaymentFragment.childFragmentManager, "/app/fragment/payment_add_card")
                setDismissListener {
                    account = HungryAccountUtils.getAccount()
                    if (TextUtils.isEmpty(account?.defaultPayment)) {
                        account?.defaultPayment = Config.paymentMethod
                    }
                    adapter?.setSelectedPayment(account?.defaultPayment ?: Config.paymentMethod)
                    // A changed default becomes a selectedCard holding only the card type, with an
                    // empty id and number.
                    if (account?.defaultPayment != defaultPayment) {
                        selectedCard = CreditCard(cardType = (account?.defaultPayment ?: Config.paymentMethod), id = "", number = "")
                    }
                    loadData()
                }
            }
        }
        // A null row is skipped by the nullable cast and safe call.
        adapter?.setOnItemClickListener { _, _, position ->
            (adapter?.data?.get(position) as CreditCard?)?.apply {
                showSetDefaultDialog(this, position)
            }
        }
        adapter?.setOnItemLongClickListener { _, _, position ->
            (adapter?.data?.get(position) as CreditCard?)?.apply {
                showDeleteCardDialog(this.id, position)
            }
            // Returning true consumes the long-press event.
            true
        }
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.header_title).setText(R.string.payment_method)
        // The adapter starts out sharing the cards list.
        adapter = PaymentAdapter(hostContext, R.layout.item_payment_method, cards, defaultPayment)
        requireView().findViewById<RecyclerView>(R.id.rlv_payment_method).layoutManager = LinearLayoutManager(hostContext)
        requireView().findViewById<RecyclerView>(R.id.rlv_payment_method).adapter = adapter
        adapter?.addFooterView(createAddCardFooter())
    }

    private fun showSetDefaultDialog(card: CreditCard, position: Int) {
        // Rewrites the shared row object before the dialog opens, so the type stays "CreditCard"
        // even if the user cancels.
        if (card.cardType == "Visa") {
            card.cardType = "CreditCard"
        }
        AlertDialog.Builder(hostContext)
                .setMessage("Set this is default payment method.")
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    run {
                        // The presenter reports success through showDefaultUpdated with the same
                        // position.
                        mPresenter.setDefaultPayment(card.cardType, card.id, position)
                        selectedCard = card
                        dialog.dismiss()
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    private fun showDeleteCardDialog(cardId: String, position: Int) {
        val builder = HungryDialog.Builder(hostContext)
        builder.setTitle("Are you sure you want to delete your credit card?")
        builder.setImage(R.drawable.img_double_check_lunch)
        builder.setConfirmListener { dialog, _ ->
            mPresenter.deleteCard(cardId, position)
            dialog.dismiss()
        }
        builder.setCancelListener { dialog -> dialog.dismiss() }
        builder.build().show()
    }
}
