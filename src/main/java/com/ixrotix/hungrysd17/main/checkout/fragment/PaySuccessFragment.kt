/*
 * Shows the order-paid confirmation dialog and drives the follow-up actions through
 * PaySuccessPresenter. Order details arrive as arguments from newInstance and are copied into
 * fields in onAttach. onViewCreated then attaches the view, asks the presenter for the order's web
 * red packets, fills the labels and wires the buttons. The presenter answers through the View
 * callbacks: showRedPackets stores the share link or hides the share-app tile, showLotteryAward
 * opens the matching lottery popup, credits won beans and hides the lottery row, and showMessage
 * passes text to Utils.shareText. Clicks on the lottery row and the group-on button start further
 * presenter requests.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.checkout.contract.PaySuccessContract
import com.ixrotix.hungrysd17.main.checkout.model.ShareMessage
import com.ixrotix.hungrysd17.main.checkout.presenter.PaySuccessPresenter
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.initdata.model.CountryName
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.order.model.CreateWebRedPackets
import com.ixrotix.repo.order.model.LotteryAward
import com.ixrotix.repo.order.model.LotteryAwardType
import javax.inject.Inject

class PaySuccessFragment : BaseDialogFragment(), PaySuccessContract.View, Injectable {
    private var total: Double = 0.0
    private var isLottery: Boolean = false
    private var isWebRedPacketOpen: Boolean = false
    private var address: String = ""
    private var time: String = ""
    private var orderId: String = ""
    /**
     * Empty until showRedPackets supplies a link; while it is empty, tapping the share-app tile
     * does nothing.
     */
    private var shareLink: String = ""
    private var shareMessage: String = ""
    private var grouponScheduleId: String = ""
    /**
     * newInstance defaults this to America, but a missing argument reads back as empty, which
     * bindViews treats like any non-Japan country and prices in USD.
     */
    private var countryName: String = ""

    @Inject lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var mPresenter: PaySuccessPresenter

    companion object {
        /**
         * An empty grouponScheduleId hides the share-to-friend button in bindViews.
         */
        fun newInstance(total: Double, address: String, time: String, orderId: String, isLottery: Boolean,
                        isWebRedPacketOpen: Boolean, grouponScheduleId: String = "", countryName: String = CountryName.America.toString())
                : PaySuccessFragment {
            return PaySuccessFragment().apply {
                arguments = Bundle().apply {
                    putDouble("total", total)
                    putString("address", address)
                    putString("time", time)
                    putString("orderId", orderId)
                    putBoolean("isLottery", isLottery)
                    putBoolean("isWebRedPacketOpen", isWebRedPacketOpen)
                    putString("grouponScheduleId", grouponScheduleId)
                    putString("countryName", countryName)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pay_order_success
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true;
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getDouble and getBoolean already give 0.0 and false for a missing key, so their elvis
        // only covers null arguments; the getString calls also fall back to empty on a missing
        // key.
        total = arguments?.getDouble("total") ?: 0.0
        address = arguments?.getString("address") ?: ""
        time = arguments?.getString("time") ?: ""
        orderId = arguments?.getString("orderId") ?: ""
        isLottery = arguments?.getBoolean("isLottery") ?: false
        isWebRedPacketOpen = arguments?.getBoolean("isWebRedPacketOpen") ?: false
        grouponScheduleId = arguments?.getString("grouponScheduleId") ?: ""
        countryName = arguments?.getString("countryName") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before the red-packet request so the presenter has somewhere to
        // deliver showRedPackets.
        mPresenter.attachView(this)
        mPresenter.requestWebRedPackets(orderId)
        bindViews()
        setupClickListeners()
    }

    private fun navigateToMain() {
        // CLEAR_TASK with NEW_TASK starts main as the root of a fresh task, discarding this screen
        // and the rest of the old stack so Back cannot return to the paid order.
        ARouter.getInstance()
                .build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(hostActivity)
    }

    private fun setupClickListeners() {
        // back to main
        view!!.findViewById<TextView>(R.id.btn_pay_order_success).setOnClickListener {
            navigateToMain()
        }
        // draw lottery
        view!!.findViewById<LinearLayout>(R.id.ll_pay_order_success_lottery).setOnClickListener {
            // Each tap asks the presenter for a draw, and the result comes back through
            // showLotteryAward.
            mPresenter.loadLotteryDraw(orderId)
        }
        // share app
        view!!.findViewById<FrameLayout>(R.id.ll_pay_order_success_share_app).setOnClickListener {
            if (!TextUtils.isEmpty(shareLink)) {
                ShareBottomDialogFragment.newInstance(ShareMessage.shareAppType, shareLink,
                        shareMessage = shareMessage)
                        .show(childFragmentManager, "ShareBottomDialogFragment")
            }
        }
        // share to friend
        view!!.findViewById<TextView>(R.id.btn_pay_order_share).setOnClickListener {
            mPresenter.loadShareGrouponMessage(grouponScheduleId)
        }
    }

    /**
     * Fills the labels from the argument fields; the lottery and share-app tiles start from the
     * creation flags, and showRedPackets or showLotteryAward may hide them later.
     */
    private fun bindViews() {
        // total price
        val currency = if (countryName == CountryName.Japan.toString()) {
            CountryUnit.JPY.toString()
        } else {
            CountryUnit.USD.toString()
        }
        view!!.findViewById<TextView>(R.id.tv_checkout_success_total).text =
                ShareStatusUtils.formatPrice(hostContext, currency, total)
        // pickup address
        view!!.findViewById<TextView>(R.id.tv_checkout_success_pickup_at).text =
                getString(R.string.pickup_at_text, address)
        // set up pickup time
        view!!.findViewById<TextView>(R.id.tv_checkout_success_pickup_time).text =
                getString(R.string.pickup_time_text, time)
        // setup group-on button
        view!!.findViewById<TextView>(R.id.btn_pay_order_share).visibility =
                if (TextUtils.isEmpty(grouponScheduleId)) View.GONE else View.VISIBLE
        // setup lottery
        setLotteryVisible(isLottery)
        // setup share app
        setShareAppVisible(isWebRedPacketOpen)
    }

    private fun showLotteryFail(lottery: LotteryAward) {
        LotteryFailFragment.newInstance(lottery)
                .show(childFragmentManager, "LotteryFailFragment")
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(hostContext.applicationContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(hostContext.applicationContext, error)
    }

    override fun showMessage(message: String) {
        Utils.shareText(hostContext, message)
    }

    override fun showRedPackets(packet: CreateWebRedPackets) {
        // A non-empty link is kept for the share-app click; an empty one leaves nothing to share,
        // so the tile is hidden.
        if (!TextUtils.isEmpty(packet.shareLink)){
            shareLink = packet.shareLink
            shareMessage = packet.shareMessage
        } else {
            view!!.findViewById<FrameLayout>(R.id.ll_pay_order_success_share_app).visibility = View.GONE
        }
    }

    override fun showLotteryAward(lottery: LotteryAward) {
        // noAward and alreadyGetAward both open the not-won popup, first filling in a default
        // message if the server sent none; every other type counts as a win.
        when (lottery.awardType) {
            LotteryAwardType.INSTANCE.noAward -> {
                if (TextUtils.isEmpty(lottery.content)) {
                    lottery.content = "no award for this order"
                }
                showLotteryFail(lottery)
            }
            LotteryAwardType.INSTANCE.alreadyGetAward -> {
                if (TextUtils.isEmpty(lottery.content)) {
                    lottery.content = "this order has been joined lottery."
                }
                showLotteryFail(lottery)
            }
            else -> {
                // Only bean awards change local state: the number is truncated and added to the
                // stored count, so 10 beans plus 2.7 becomes 12; with no account, nothing is
                // updated.
                if (lottery.awardType == LotteryAwardType.INSTANCE.beansAward) {
                    val awardNumber = lottery.number ?: 0.0
                    val currentBeans = HungryAccountUtils.getAccount()?.beansNumber ?: 0
                    HungryAccountUtils.getAccount()?.beansNumber = currentBeans + awardNumber.toInt()
                }
                LotterySuccessFragment.newInstance(lottery)
                        .show(childFragmentManager, "LotterySuccessFragment")
            }
        }
        // Hidden after any result, win or not, so the same order cannot be drawn again from this
        // screen; the award type is then logged as an OrderLottery event.
        setLotteryVisible(false)

        val bundle = Bundle()
        bundle.putString("awardType", lottery.awardType)
        mFirebaseAnalytics.logEvent("OrderLottery", bundle)
    }

    private fun setLotteryVisible(visible : Boolean) {
        view!!.findViewById<LinearLayout>(R.id.ll_pay_order_success_lottery).visibility =
                if(visible) View.VISIBLE else View.GONE
    }

    private fun setShareAppVisible(visible : Boolean) {
        view!!.findViewById<FrameLayout>(R.id.ll_pay_order_success_share_app).visibility =
                if(visible) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        // The qualified super picks BaseDialogFragment's implementation among the inherited ones
        // before the loading indicator is shown; hideProgress mirrors this.
        super<BaseDialogFragment>.showProgress()
        showLoading()
    }

    override fun hideProgress() {
        super<BaseDialogFragment>.hideProgress()
        hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
