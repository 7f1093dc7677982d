/*
 * Shows the signed-in user's orders in a paged list filtered by a status tab, and handles each
 * order row's buttons. The fragment is the view of an OrderContract presenter. It attaches itself
 * in initData before the views are built. The presenter later calls back into showOrders,
 * showCart, showEmpty, showMessage and the error methods. Paging state is shared between the tab
 * listener, the scroll listener, refreshList and showOrders: requests send page and orderStatus,
 * and showOrders advances page or clears hasMore. Signed-out users see a sign-in layout instead,
 * and no adapter is created.
 */
package com.ixrotix.hungrysd17.main.order.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment
import com.ixrotix.hungrysd17.main.order.list.adapter.OrderAdapter
import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract
import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.utils.DialogUtils
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.hungrysd17.view.TabOrderStatusView
import com.ixrotix.hungrysd17.view.recyclerview.OnRecycleViewScrollListener
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.Order
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.fragment_order.*
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class OrderFragment : BaseFragment(), OrderContract.View, Injectable {


    /**
     * Attached in initData and detached in onDestroy, so callbacks reach this view only between
     * those two points.
     */
    @Inject
    lateinit var mPresenter: OrderContract.Presenter
    /**
     * Read only in initData, so isSignedIn and loadOrders go by the account present when the
     * activity was created.
     */
    private var account: HungryAccount? = null

    // adapter showing the user's orders
    private var adapter: OrderAdapter? = null
    /**
     * Index of the next page to request; 0 means the first page. showOrders increments it after
     * each page it shows, so after the first result arrives it is 1.
     */
    private var page: Int = 0
    private var shoppingDishDao: ShoppingDishDao? = null

    private var orders = ArrayList<Order>()
    /**
     * Placeholder until initData replaces it with the stored meal mode.
     */
    private var mealMode = "LUNCH"
    /**
     * Status sent with every order request; the tab listener changes it, and each time the
     * fragment is shown it is pushed back to the tab view.
     */
    private var orderStatus = "processing"

    // true, current order has next page
    private var hasMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun clearViews() {
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(mContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(mContext, error)
    }

    override fun showMessage(shareMessage: String) {
        Utils.shareText(mContext, shareMessage)
    }

    override fun showLoading() {
        super<BaseFragment>.showLoading()
    }

    /**
     * Reports the change in cart size rather than the new total. For example, 3 dishes before and
     * 5 after posts a change of 2. A missing dao counts as 0 on both sides, so it posts 0.
     */
    override fun showCart(shopping: ArrayList<ShoppingDishEntity>, dishIdArray: String) {
        val oldSize = shoppingDishDao?.totalCount ?: 0
        shoppingDishDao?.saveDishes(shopping)
        val newSize = shoppingDishDao?.totalCount ?: 0
        //save successfully, notify menu.
        EventBus.getDefault().post(DishNumberChangeEvent(newSize - oldSize, dishIdArray))
    }

    /**
     * Opens the shopping cart for the current meal mode.
     */
    override fun showEmpty() {
        ARouter.getInstance().build("/app/shopping_cart").withString("meal_mode", mealMode).navigation()
    }

    /**
     * initData must run first: initViews needs the account for isSignedIn and the attached
     * presenter, and bindListeners needs the adapter that initViews creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
        initViews()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Refreshes the orders whenever the fragment becomes visible;
     * onResume also calls it while the fragment is shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This is skipped while the fragment is detached, because the views and mActivity it
        // touches are not available then.
        if (!hidden && isAdded) {
            StatusBarUtil.setDarkMode(mActivity)
            tab_order_status.setOrderStatus(orderStatus)
            refreshList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets a hidden fragment skip the status bar change and the reload when it resumes.
        if (!isHidden) {
            onHiddenChanged(false)
        }
    }

    /**
     * Sets up the header, and the orders list or the sign-in layout.
     */
    private fun initViews() {
        header_toolbar.setBackgroundResource(R.color.bg_tab)
        header_back.visibility = View.GONE
        header_title.setText(R.string.menu_order)
        header_title.setTextColor(ContextCompat.getColor(mContext, R.color.block))

        // When signed out, adapter stays null, so the adapter listeners in bindListeners are never
        // bound.
        if (isSignedIn()) {
            ll_order_layout.visibility = View.VISIBLE
            fl_order_login.visibility = View.GONE
            adapter = OrderAdapter(mActivity, R.layout.item_order, orders, childFragmentManager)
            rlv_order.layoutManager = LinearLayoutManager(context)
            rlv_order.adapter = adapter
            adapter?.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.lay_order_receive_push_arrived, null))
            adapter?.bindToRecyclerView(rlv_order)
            adapter?.setEmptyView(R.layout.lay_no_order)
            tab_order_status.setOrderStatus(orderStatus)

        } else {
            ll_order_layout.visibility = View.GONE
            fl_order_login.visibility = View.VISIBLE
        }

    }

    /**
     * Init data, such as: account, shopping dao and meal mode.
     */
    private fun initData() {
        mPresenter.attachView(this)
        account = HungryAccountUtils.getAccount()
        shoppingDishDao = ShoppingDishDao(mContext)
        mealMode = MealModeUtils.getMealMode(mContext)
    }

    /**
     * Binds listeners to the views.
     */
    private fun bindListeners() {
        // Switching status starts over at page 0 with paging re-enabled. loadOrders then fetches
        // the first page, and showOrders replaces the list.
        tab_order_status.setOnTabOrderStatusListener(object : TabOrderStatusView.OnTabOrderStatusListener {
            override fun onStatusChanged(status: String) {
                orderStatus = status
                page = 0
                hasMore = true
                loadOrders()
            }
        })

        // Only opens login when signed out; otherwise the tap does nothing.
        btn_order_sign_in.setOnClickListener {
            if (!isSignedIn()) {
                navigateToLogin()
            }
        }

        srl_order.setOnRefreshListener {
            // The swipe spinner is stopped at once; progress is shown through the presenter's
            // showLoading instead.
            srl_order.isRefreshing = false
            refreshList()
        }
        // Loading more requests the current page directly, without the account check in
        // loadOrders. hasMore stops requests once an empty later page has arrived.
        rlv_order.addOnScrollListener(object : OnRecycleViewScrollListener() {
            override fun onLoadMore() {
                if (hasMore) {
                    mPresenter.updateOrderStatus(page, orderStatus)
                }
            }
        })
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                openOrderDetails(position)
            }
        })
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Row data is looked up by the click position and cast to a nullable Order, so the
                // branches below check for null themselves.
                val order = this@OrderFragment.adapter?.data?.get(position) as Order?
                when (view.id) {
                    R.id.item_order_buy_again_btn -> {
                        // If the share popup is shown, buy-again stops there.
                        if (ShareStatusUtils.showPopupIfNeeded(mContext, mealMode, childFragmentManager)) {
                            return
                        }
                        if (order != null) {
                            val pickUpAddress = HungryAccountUtils.getPickupAddress(mealMode)
                            val restaurantAddress = order.owner?.address
                            // Buy-again goes to the presenter only when the saved pickup address
                            // equals the order's restaurant address; any other pair shows a
                            // warning dialog. Two nulls compare equal here.
                            if (pickUpAddress == restaurantAddress) {
                                mPresenter.shareOrder(mContext, order.orderId, order)
                            } else {
                                DialogUtils.showConfirmDialog(mContext, getString(R.string.opps), getString(R.string.buy_again_location_order_diff), getString(R.string.ok), null)
                            }
                        }
                    }
                    R.id.item_order_rating_btn -> {
                        if (order != null) {
                            val dialog = ARouter.getInstance().build("/app/fragment/order_ratings")
                                    .withString("order_id", order.id)
                                    .withString("order", Gson().toJson(order))
                                    .navigation() as BaseDialogFragment
                            dialog.show(childFragmentManager, "/app/fragment/order_ratings")
                        }
                    }
                    R.id.item_order_share_btn -> {
                        if (order != null) {
                            mPresenter.fetchShareGrouponMessage(order.grouponScheduleId)
                        }
                    }

                    R.id.item_order_call_driver_btn -> {
                        // A null order gives a null status, so it falls through to the
                        // not-in-delivery dialog.
                        if (order?.status == "in delivery") {
                            IntentUtils.dialPhone(mActivity, order.driver?.phone)
                        } else {
                            showDriverNotInDeliveryDialog()
                        }
                    }
                    R.id.item_order_tracking_btn -> {

                        if (order?.status == "in delivery") {
                            // Tracking opens only for an order in delivery and when
                            // isMealModeClosedNow is true; otherwise the cutoff dialog explains
                            // why.
                            if (ShareStatusUtils.isMealModeClosedNow(mContext, mealMode)) {
                                val dialog = ARouter.getInstance().build("/app/fragment/dtd_order_tracking")
                                        .withString("meal_mode", mealMode)
                                        .withString("order_id", order.id)
                                        .navigation() as DtdTrackingOrderFragment
                                dialog.show(childFragmentManager, "/app/fragment/dtd_order_tracking")
                            } else {
                                showDtdCutoffDialog()
                            }
                        } else {
                            showDtdNotInDeliveryDialog()
                        }
                    }
                    R.id.item_order_qr_btn -> {
                        val dialog = ARouter.getInstance().build("/app/fragment/order_qr")
                                .withString("order_id", order?.orderId)
                                .navigation() as BaseDialogFragment
                        dialog.show(childFragmentManager, "/app/fragment/order_qr")
                    }
                }
            }
        })
    }


    /**
     * Null account or an empty objectId both count as signed out, since TextUtils.isEmpty treats
     * null as empty.
     */
    private fun isSignedIn(): Boolean {
        return !TextUtils.isEmpty(account?.objectId)
    }

    private fun navigateToLogin() {
        ARouter.getInstance().build("/app/login").navigation()
    }

    /**
     * Load the current page of orders for the selected status.
     */
    private fun loadOrders() {
        // Without an account no request is sent, so status changes and refreshes do nothing when
        // signed out.
        if (account != null) {
            mPresenter.updateOrderStatus(page, orderStatus)
        }
    }

    /**
     * Refresh the orders from the first page.
     */
    private fun refreshList() {
        // Resetting hasMore matters after an empty page has turned paging off; without it,
        // scrolling would never load again.
        hasMore = true
        page = 0
        loadOrders()
    }


    private fun showDriverNotInDeliveryDialog() {
        AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.dialog_call_driver_not_in_delivery))
                .setPositiveButton(R.string.ok, null)
                .create().show()
    }

    private fun showDtdCutoffDialog() {
        AlertDialog.Builder(mContext)
                .setMessage(R.string.dialog_dtd_tracking_cutoff)
                .setPositiveButton(R.string.ok, null)
                .create().show()
    }

    private fun showDtdNotInDeliveryDialog() {
        AlertDialog.Builder(mContext)
                .setMessage(getString(R.string.dialog_dtd_tracking_not_in_delivery))
                .setPositiveButton(R.string.ok, null)
                .create().show()
    }

    /**
     * Show order details page when user click an item.
     */
    private fun openOrderDetails(itemPosition: Int) {

        // The same position lookup as the child buttons; a null entry opens nothing.
        val order = adapter?.data?.get(itemPosition) as Order?
        if (order != null) {

            val dialog = ARouter.getInstance().build("/app/fragment/order_details")
                    .withString("meal_mode", order.mealMode)
                    .withString("order_id", order.orderId)
                    .navigation() as OrderDetailsFragment
            dialog.show(childFragmentManager, "/app/fragment/order_details")
            // Closing the details dialog reloads from page 0, so changes made in the details view
            // show in the list.
            dialog.setDismissListener {
                refreshList()
            }
        }
    }

    override fun showOrders(data: ArrayList<Order>) {
        // The page here is the page that was just requested, so 0 means a fresh load. For example,
        // a refresh with 10 orders replaces the data, scrolls to the top and leaves page at 1.
        if (page == 0) {
            adapter?.setNewData(data)
            adapter?.loadMoreComplete()
            rlv_order.scrollToPosition(0)
        } else {
            // A later page with items is appended, and page moves on. An empty later page, for
            // example page 2, sets hasMore false and returns early, so page stays 2 and
            // loadMoreComplete is not called.
            if (data.size > 0) {
                adapter?.addData(data as Collection<Order>)
                adapter?.loadMoreComplete()
            } else {
                // no more orders, stop request when scrolling to bottom.
                hasMore = false
                return
            }
        }
        // Also runs when page 0 comes back empty, so the next load-more request asks for page 1.
        page++
    }
}
