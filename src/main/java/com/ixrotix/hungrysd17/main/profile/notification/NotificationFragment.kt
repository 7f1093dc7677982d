/*
 * Shows notifications in a dialog-style fragment with a paged list, pull-to-refresh and a
 * mark-all-read button. On creation it builds the views, binds the listeners, then attaches itself
 * to the injected presenter and requests page 0, and the presenter answers through the View
 * methods below. The page counter links requests and results: each request sends its current
 * value, and it advances only after a non-empty page is shown.
 */
package com.ixrotix.hungrysd17.main.profile.notification

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.notification.adapter.NotificationAdapter
import com.ixrotix.hungrysd17.main.profile.notification.contract.NotificationContract
import com.ixrotix.hungrysd17.view.recyclerview.OnRecycleViewScrollListener
import com.ixrotix.repo.profile.model.Notification
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_notification.*

@Route(path = "/app/fragment/notification")
class NotificationFragment :
        BaseDialogFragment(),
        NotificationContract.View,
        Injectable {

    // Next page to request; at 0 the next result replaces the list instead of being appended.
    private var page = 0

    private var notifications = arrayListOf<Notification>()

    private var adapter: NotificationAdapter? = null

    @Inject
    lateinit var presenter: NotificationContract.Presenter


    // Attaching before fetching lets the first response reach this fragment.
    private fun initData() {
        this.page = 0
        presenter?.attachView(this)
        presenter?.fetchNotificationList(page)
    }

    private fun bindListeners() {
        header_back.setOnClickListener { dismiss() }
        header_right_text.setOnClickListener { presenter?.updateAllReadNotification() }

        // After pages 0–2 have loaded (page = 3), a refresh resets to 0, so the next result
        // replaces the list.
        srl_notification.setOnRefreshListener {
            srl_notification.isRefreshing = false
            this.page = 0
            presenter?.fetchNotificationList(page)
        }

        this.rlv_notification.addOnScrollListener(object : OnRecycleViewScrollListener() {
            override fun onLoadMore() {
                presenter?.fetchNotificationList(page)
            }
        })
    }

    private fun initViews() {
        header_title.text = getString(R.string.notification)
        header_right_text.visibility = View.VISIBLE
        header_right_text.text = getString(R.string.all_read)

        // Created before any request is made, because callbacks reach the adapter through safe
        // calls and would be dropped while it is null.
        adapter = NotificationAdapter(hostContext, R.layout.item_notification, notifications)
        rlv_notification.layoutManager = LinearLayoutManager(hostContext)
        rlv_notification.adapter = adapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notification
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun onNetError(error: NetException) {
        HungryError.showNetError(hostContext.applicationContext, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.showServerError(hostContext.applicationContext, error)
    }

    override fun markAllRead() {
        // Runs only after the server confirms; it flips the flags on the adapter's items and
        // redraws every row.
        adapter?.data?.forEach { it.isRead = true }
        adapter?.notifyDataSetChanged()
    }

    // Trace: a page-0 result replaces the data and page becomes 1; a non-empty page-1 result is
    // appended and page becomes 2; an empty result ends loading and leaves page at 2.
    override fun showNotifications(data: ArrayList<Notification>) {
        if (page == 0) {
            adapter?.setNewData(data)
            adapter?.loadMoreComplete()
        } else {
            if (data.size > 0) {
                // the Collection overload appends the next page
                adapter?.addData(data as Collection<Notification>)
                adapter?.loadMoreComplete()
            } else {
                adapter?.loadMoreEnd()
                return
            }
        }
        page++
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Views and the adapter come first, then the listeners, then the first request.
        initViews()
        bindListeners()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }
}
