/*
 * A dialog-style fragment that shows the user's bean balance, a paged bean history and a grid of
 * recharge offers, and runs a recharge payment. onViewCreated injects the route argument, builds
 * the views, binds listeners, then attaches the presenter and requests data, which comes back
 * through the View callbacks. Picking an offer opens a confirm dialog, and the chosen card type
 * then picks the path. PayPal and Venmo pay through HungryPay first and submit the recharge with
 * the returned nonce, while the other types submit at once, and AliPay and WeChatPay then open the
 * external app with the server's orderInfo. A "complete" status shows the success dialog, whose
 * dismissal refreshes the history and clears the selection.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.mybeans.adapter.MyBeansAdapter
import com.ixrotix.hungrysd17.main.profile.mybeans.adapter.RechargeBeansAdapter
import com.ixrotix.hungrysd17.main.profile.mybeans.contract.MyBeansContract
import com.ixrotix.hungrysd17.main.profile.mybeans.fragment.OnPaymentConfirmListener
import com.ixrotix.hungrysd17.main.profile.mybeans.fragment.PayBeansSuccessFragment
import com.ixrotix.hungrysd17.main.profile.mybeans.fragment.PaymentConfirmFragment
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryPay
import com.ixrotix.hungrysd17.utils.hungry.HungryPayCallback
import com.ixrotix.hungrysd17.utils.hungry.HungryPayment
import com.ixrotix.hungrysd17.view.recyclerview.OnRecycleViewScrollListener
import com.ixrotix.repo.order.model.CheckoutPaymentInfo
import com.ixrotix.repo.profile.model.Bean
import com.ixrotix.repo.profile.model.CreditCard
import com.ixrotix.repo.recharge.model.PayRechargeMoney
import com.ixrotix.repo.recharge.model.Recharge
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_my_beans.*

@Route(path = "/app/fragment/my_beans")
class MyBeansFragment : BaseDialogFragment(), MyBeansContract.View, Injectable {


    // Set by the ARouter syringe in onViewCreated and shown as the balance label in initViews.
    @Autowired(name = "user_bean_number")
    @JvmField
    var userBeanNumber: Int = 0
    @Inject
    lateinit var mPresenter: MyBeansContract.Presenter

    private var rechargeBeansAdapter: RechargeBeansAdapter? = null
    private var myBeansAdapter: MyBeansAdapter? = null
    // Index of the next history page to request; it rises after each delivered page and resets to
    // 0 on refresh and after a successful recharge.
    private var page: Int = 0
    private var hungryPay: HungryPay? = null
    private var selectedCard: CreditCard? = null
    private var selectedRecharge: Recharge? = null
    // Last recharge response from the server; together with payPending it decides whether onResume
    // queries the status.
    private var payRechargeMoney: PayRechargeMoney? = null
    // True while an AliPay or WeChatPay app was launched and no status update has arrived yet.
    private var payPending: Boolean = false
    private val rechargeList = ArrayList<Recharge>()
    private val beanList = ArrayList<Bean>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_beans
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    private fun loadData() {
        // Attach before the requests so their callbacks reach this view.
        mPresenter.attachView(this)
        mPresenter.getRechargeList()
        mPresenter.getMyBeans(page)
    }

    private fun bindListeners() {
        header_back.setOnClickListener { dismiss() }
        srl_beans.setOnRefreshListener {
            // The spinner is hidden at once rather than when the data arrives; resetting page
            // makes showBeansHistory replace the list instead of appending.
            srl_beans.isRefreshing = false
            page = 0
            mPresenter.getMyBeans(page)
        }

        rlv_beans.addOnScrollListener(object : OnRecycleViewScrollListener() {
            override fun onLoadMore() {
                // page already points past the last delivered page, because showBeansHistory
                // increments it.
                mPresenter.getMyBeans(page)
            }
        })
        // rechargeBeansAdapter is created in initViews, so this must run after it, or the listener
        // is never attached.
        rechargeBeansAdapter?.setOnItemClickListener { _, _, position ->
            val recharge = rechargeBeansAdapter?.data?.get(position) as Recharge?
            if (recharge != null) {
                val fragment = PaymentConfirmFragment.newInstance(recharge)
                fragment.show(childFragmentManager, "PaymentConfirmFragment")
                // On confirm, the chosen offer and card are stored for pay, submitRecharge and
                // showPaySuccess to read.
                fragment.setListener(object : OnPaymentConfirmListener {
                    override fun onPaymentConfirm(recharge: Recharge, payment: CreditCard) {
                        selectedCard = payment
                        selectedRecharge = recharge
                        pay()
                    }

                })
            }
        }
    }

    private fun initViews() {
        header_title.text = getString(R.string.my_beans)
        iv_my_beans_number.text = userBeanNumber.toString()
        myBeansAdapter = MyBeansAdapter(hostContext, R.layout.item_beans, beanList)
        rlv_beans.layoutManager = LinearLayoutManager(hostContext)
        // Avoids stacking a second divider if initViews runs again on the same list.
        if (rlv_beans.itemDecorationCount <= 0) {
            rlv_beans.addItemDecoration(DividerItemDecoration(hostContext, DividerItemDecoration.VERTICAL))
        }
        rlv_beans.adapter = myBeansAdapter

        rechargeBeansAdapter = RechargeBeansAdapter(hostContext, R.layout.item_beans_recharge, rechargeList)
        rlv_recharge_beans.layoutManager = GridLayoutManager(hostContext, 2)
        rlv_recharge_beans.adapter = rechargeBeansAdapter
        hungryPay = HungryPay(hostActivity)
        // PayPal, Venmo, AliPay and WeChatPay results all come back through payCallback.
        hungryPay!!.attachCallback(payCallback)
    }

    private fun pay() {
        showLoadingDialog()
        // Loading is already shown, so every early exit must hide it; a null card also counts as
        // empty here.
        if (TextUtils.isEmpty(selectedCard?.cardType)) {
            showToast("Please select the payment method", R.drawable.ic_toast_hint)
            hideLoadingDialog()
            return
        }
        // Offer amount divided by 100, for example 500 gives 5; it is null when no offer is
        // selected.
        val amount = if (selectedRecharge != null) selectedRecharge!!.originNumber / 100 else null

        when (selectedCard!!.cardType) {
            "PayPal" -> {
                // The nonce from PayPal or Venmo reaches submitRecharge through
                // payCallback.onPaySuccess.
                hungryPay?.payWithPayPal(amount.toString())
            }
            "Venmo" -> {
                hungryPay?.payWithVenmo()
            }
            "Visa", "CreditCard", "AliPay", "WeChatPay" -> {
                // These types go to the server with no nonce; the reply arrives in
                // showRechargeResult.
                submitRecharge("")
            }
            else -> hideLoadingDialog()
        }
    }

    private fun showPaySuccess() {
        hideLoadingDialog()
        if (selectedRecharge != null) {
            // The base amount plus its bonus, for example 1000 with rate 0.1 gives 1100 beans.
            val beansIncrease = selectedRecharge!!.originNumber + selectedRecharge!!.originNumber * selectedRecharge!!.presentRate
            // Adds the credited beans (with the bonus, as sent in submitRecharge) to the cached
            // account count without refetching. With no account, nothing is written.
            HungryAccountUtils.getAccount()?.beansNumber = if (HungryAccountUtils.getAccount() != null) beansIncrease.toInt() + HungryAccountUtils.getAccount()!!.beansNumber else 0
        }
        val amount = if (selectedRecharge != null) selectedRecharge!!.originNumber / 100 else null
        val fragmentView = PayBeansSuccessFragment.newInstance(amount.toString())
        // Not cancelable, so dismissing through the dialog's own control is what triggers the
        // refresh below.
        fragmentView.isCancelable = false
        fragmentView.show(childFragmentManager, "PayBeansSuccessFragment")
        fragmentView.setDismissListener {
            // The label is refreshed from the cached account updated above, and history reloads
            // from page 0.
            iv_my_beans_number.text = HungryAccountUtils.getAccount()?.beansNumber.toString()
            page = 0
            mPresenter.getMyBeans(page)
            selectedCard = null
            selectedRecharge = null
            payRechargeMoney = null
        }
    }

    private fun submitRecharge(nonce: String) {
        if (selectedCard == null) return
        if (selectedRecharge == null) return
        val payment = selectedCard
        val recharge = selectedRecharge
        // A blank card id is sent as null.
        val paymentInfo = CheckoutPaymentInfo(payment!!.cardType, if (!TextUtils.isEmpty(payment.id)) payment.id else null, nonce)
        // The total sent is the base plus bonus, the same figure showPaySuccess adds locally.
        val rechargeMoneyRequest = RechargeMoneyRequest(paymentInfo, recharge!!.id, recharge.originNumber.toLong(), (recharge.originNumber + recharge.originNumber * recharge.presentRate).toLong())
        mPresenter.rechargeMoney(rechargeMoneyRequest)
    }

    private fun hideLoadingDialog() {
        hideLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(hostContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(hostContext, error)
    }

    override fun showBeansHistory(beans: ArrayList<Bean>) {
        // The first delivery swaps the progress bar for the list.
        if (pb_beans.visibility == View.VISIBLE) {
            pb_beans.visibility = View.GONE
            srl_beans.visibility = View.VISIBLE
        }
        if (page == 0) {
            myBeansAdapter?.setNewData(beans)
            myBeansAdapter?.loadMoreComplete()
        } else {
            // An empty later page ends load-more and returns before page++, so page stays where it
            // was.
            if (beans.size <= 0) {
                myBeansAdapter?.loadMoreEnd()
                return
            }
            // Typed as Collection so the appending overload is chosen
            myBeansAdapter?.addData(beans as Collection<Bean>)
            myBeansAdapter?.loadMoreComplete()
        }
        // Reached for page 0 and for every non-empty later page.
        page++
    }

    override fun showRechargeResult(recharge: PayRechargeMoney) {
        payRechargeMoney = recharge
        when (selectedCard?.cardType) {
            "AliPay" -> {
                // Marks the external app as launched so onResume queries the status on return.
                payPending = true
                hungryPay?.payWithAliPay(recharge.orderInfo)
            }
            "WeChatPay" -> {
                payPending = true
                hungryPay?.payWithWeChat(recharge.orderInfo)
            }
            else -> {
                // Types with no external app finish here when the server already reports
                // "complete".
                if ("complete" == recharge.status) {
                    showPaySuccess()
                }

            }
        }
    }

    override fun onRechargeBeansStatusUpdated(status: String) {
        // Cleared on every update; clearing payRechargeMoney before showing success stops onResume
        // from querying again.
        payPending = false
        if (payRechargeMoney != null) {
            if ("complete" == status) {
                payRechargeMoney = null
                showPaySuccess()
            }
        }
    }

    override fun showRechargeList(recharges: ArrayList<Recharge>?) {
        // A null or empty list hides the whole recharge section.
        if (recharges == null || recharges.size <= 0) {
            ll_recharge_beans.visibility = View.GONE
        } else {
            ll_recharge_beans.visibility = View.VISIBLE
            rechargeBeansAdapter?.setNewData(recharges)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attachView in loadData, once per view lifetime.
        mPresenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Returning from an external payment app: check the recharge status
        if (payRechargeMoney != null) {
            if (payPending) {
                mPresenter.updateRechargeBeansStatus(payRechargeMoney!!.beansHistoryId)
            }
        }
    }

    private fun showLoadingDialog() {
        showLoading()
    }

    private var payCallback = object : HungryPayCallback {

        // WeChatPay and AliPay already have a server order, so only the status is queried, and
        // only if a beansHistoryId exists; other types submit the recharge with the returned
        // nonce, or an empty one.
        override fun onPaySuccess(payMent: HungryPayment) {
            when (payMent.type) {
                "WeChatPay", "AliPay" -> {
                    payRechargeMoney?.beansHistoryId?.let { mPresenter.updateRechargeBeansStatus(it) }
                }
                else -> submitRecharge(payMent.nonce ?: "")
            }

        }

        override fun onPayFailed(e: Exception?) {
            // Failure and cancel only hide loading; the selected card and offer stay set.
            hideLoadingDialog()
            showToast("pay fail", R.drawable.ic_toast_send)

        }

        override fun onCancel() {
            hideLoadingDialog()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede initViews, which reads userBeanNumber; initViews must also run before
        // bindListeners and loadData, which use the adapters it creates.
        ARouter.getInstance().inject(this)
        initViews()
        bindListeners()
        loadData()
    }


}
