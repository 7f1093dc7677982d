/*
 * Shows driver tracking for one order as a list in a dialog-style fragment and reacts to status
 * callbacks from its adapter. On view creation it reads meal_mode and order_id from its arguments,
 * attaches to the injected presenter and asks it to load tracking, then builds the list and
 * listeners. Pull to refresh reloads the same order. The presenter calls back into the show
 * methods, and onDestroy detaches it so that later results are dropped.
 */
package com.ixrotix.hungrysd17.main.order.tracking

import android.os.Bundle
import android.view.View
import android.widget.Toast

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
import com.ixrotix.repo.order.model.OrderTracking

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_tracking_order.*

@Route(path = "/app/fragment/order_tracking")
class TrackingOrderFragment: BaseDialogFragment(), TrackingOrderContract.View,
    Injectable, TrackingOrderAdapter.TrackingOrderListener {

    // Stays empty when the arguments hold no such key; for orderId, that empty string is what
    // loadTracking is sent.
    @Autowired(name = "meal_mode") @JvmField var mealMode = ""
    @Autowired(name = "order_id") @JvmField var orderId = ""
    @Inject lateinit var mPresenter: TrackingOrderContract.Presenter
    lateinit var mAdapter: TrackingOrderAdapter

    override fun getLayoutResId() = R.layout.fragment_tracking_order

    override fun isFragmentDialogStyle() = true

    // Called by TrackingOrderAdapter through the listener set in setupRecyclerView. The pending
    // and arrived-at-store states share the orange title, and only onCarArrived shows the
    // completion text.
    override fun onStorePending() {
        title.setTextColor(resources.getColor(R.color.orange_for_tracking, null))
        title.text = getString(R.string.order_processing)
        order_complete.visibility = View.GONE
    }

    override fun onStoreArrived() {
        title.setTextColor(resources.getColor(R.color.orange_for_tracking, null))
        title.text = getString(R.string.order_tracking_on_the_way)
        order_complete.visibility = View.GONE
    }

    override fun onRoutePending() {
        order_complete.visibility = View.GONE
    }

    override fun onCarArrived() {
        order_complete.visibility = View.VISIBLE
        order_complete.text = getString(R.string.order_tracking_complete)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initPresenter, because loadTracking reads orderId, which this injection
        // fills from the arguments.
        ARouter.getInstance().inject(this)
        initPresenter()
        setupRecyclerView()
        setupListeners()
    }

    private fun initPresenter() {
        mPresenter.attachView(this)
        mPresenter.loadTracking(orderId)
    }

    private fun setupRecyclerView() {
        header_title.text = getString(R.string.tracking_order)
        mAdapter = TrackingOrderAdapter(context)
        mAdapter.setListener(this)
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = mAdapter
        recycler_view.setHasFixedSize(true)
        recycler_view.isNestedScrollingEnabled = false
    }

    private fun setupListeners() {
        header_back.setOnClickListener { dismiss() }
        swipe_refresh_layout.let { swipeRefreshLayout ->
            swipeRefreshLayout.setOnRefreshListener {
                mPresenter.loadTracking(orderId)
            }
            // LUNCH uses the primary colour; every other meal mode, including the empty default,
            // uses the dinner colour.
            swipeRefreshLayout.setColorSchemeColors(when(mealMode) {
                "LUNCH" -> swipeRefreshLayout.resources.getColor(R.color.colorPrimary, null)
                else -> swipeRefreshLayout.resources.getColor(R.color.colorDinnerPrimary, null)
            })
        }
    }

    override fun showTrackingOrders(trackingPickUpSpotList: List<OrderTracking>) {
        // An empty result is treated as an error: a toast appears and the list keeps whatever it
        // showed before.
        if (trackingPickUpSpotList.isEmpty()) {
            Toast.makeText(context, getString(R.string.something_error), Toast.LENGTH_SHORT).show()
        } else {
            mAdapter.setOrders(trackingPickUpSpotList)
            mAdapter.notifyDataSetChanged()
        }
    }

    // The presenter uses this overload for the pull-to-refresh spinner. It is separate from the
    // base-class indicator driven by the no-argument showLoading and hideLoading.
    override fun showLoading(isLoading: Boolean) {
        swipe_refresh_layout.isRefreshing = isLoading
    }

    override fun showNetError(error: NetException) {
        HungryError.showNetError(hostContext, error)
    }

    override fun showServerError(error: ServerException) {
        HungryError.showServerError(hostContext, error)
    }

    override fun showLoading() {
        // The qualified super call selects BaseDialogFragment's implementation.
        super<BaseDialogFragment>.showLoading()
    }

    override fun hideLoading() {
        super<BaseDialogFragment>.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, presenter callbacks find a null view and are skipped.
        mPresenter.detachView()
    }
}
