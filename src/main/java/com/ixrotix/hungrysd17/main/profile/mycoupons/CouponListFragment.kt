/*
 * Shows one paged list of coupons of a given type ("available", "used" or "expired") and drives a
 * presenter that fetches them. The type is read from the fragment arguments in onAttach, the list
 * is built in onViewCreated, and loadData attaches the presenter and requests page 0. Each result
 * comes back through showCoupons, which replaces the list on the first page and appends on later
 * ones, advancing page only after a result is applied. Pull-to-refresh resets to page 0, and
 * scrolling to the end requests the current page while load-more is still enabled.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.event.ProfileNewCouponEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.profile.mycoupons.adapter.CouponListAdapter
import com.ixrotix.hungrysd17.main.profile.mycoupons.contract.CouponListContract
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.view.recyclerview.OnRecycleViewScrollListener
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.updateData.model.UserUpdate
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupons.*
import org.greenrobot.eventbus.EventBus

class CouponListFragment: BaseFragment(), CouponListContract.View, Injectable {

    companion object {
        /**
         * Puts only the title and the type into the arguments. The type selects which coupons the
         * presenter fetches and how the adapter shows them.
         */
        fun newInstance(title: String, type: String): CouponListFragment {
            val couponListFragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("type", type)
            couponListFragment.arguments = bundle
            return couponListFragment
        }
    }

    private var coupons = ArrayList<Coupon>()

    private var adapter: CouponListAdapter? = null

    /**
     * Index of the next page to request. It starts at 0 and grows by one per applied result; for
     * example, after pages 0 and 1 have loaded it is 2.
     */
    private var page = 0
    private lateinit var mType: String
    /**
     * Filled only for the "available" list, where it decides whether the first-order coupon is
     * added.
     */
    private var account: HungryAccount? = null
    private var area: NewArea? = null
    override fun getLayoutId(): Int = R.layout.fragment_coupons

    @Inject
    lateinit var presenter: CouponListContract.Presenter

    override fun showLoading() {
        // The qualified super runs the contract's default body before the loading dialog is shown.
        super<CouponListContract.View>.showLoading()
        showLoadingDialog("")
    }

    override fun hideLoading() {
        super<CouponListContract.View>.hideLoading()
        dismissLoading()
    }

    override fun showError(error: NetException) {
        HungryError.showNetError(mContext, error)
    }

    override fun showError(error: ServerException) {
        HungryError.showServerError(mContext, error)
    }

    override fun showCoupons(data: ArrayList<Coupon>) {
        // Page 0 means a fresh load or a refresh, so the adapter's data is replaced rather than
        // appended.
        if (page == 0) {
            addFirstOrderCoupon(data)
            adapter?.setNewData(data)
            adapter?.loadMoreComplete()
        } else {
            // An empty later page ends load-more and returns before page++, so the page index
            // stays where it was.
            if (data.size <= 0) {
                adapter?.loadMoreEnd()
                return
            }
            adapter?.addData(data)
            adapter?.loadMoreComplete()
        }
        // This also runs for an empty first page, so the next request then asks for page 1.
        page++
    }

    // Puts the area's first-order promotion in front of the available coupons of an account without orders
    private fun addFirstOrderCoupon(data: ArrayList<Coupon>) {
        // A null account fails the == 0 check, so no promotion coupon is added. When the coupon is
        // added, it is inserted at index 0 of the passed list itself, ahead of the server results.
        if (account?.orderOfNumber == 0 && mType == "available") {
            val promotion = area?.promotion
            if (promotion != null && promotion.firstOrderPromotionEnable) {
                val rate = promotion.firstOrderRate
                val maxDiscount = promotion.firstOrderMaxDiscount
                val minPayment = promotion.firstOrderMinPayment
                val discount = promotion.firstOrderDiscount
                data.add(0, Coupon("", discount, rate, minPayment, maxDiscount, true, null, "available", null, ""))
            }
        }
    }

    private fun initViews() {
        requireView().findViewById<RelativeLayout>(R.id.header_toolbar).visibility = View.GONE

        adapter = CouponListAdapter(mContext, R.layout.item_coupons, coupons, mType)
        rlv_coupons.layoutManager = LinearLayoutManager(mContext)
        rlv_coupons.adapter = adapter
    }

    private fun setListeners() {
        srl_coupons.setOnRefreshListener {
            // The refresh spinner stops at once, and the loading dialog from showLoading covers
            // the request instead.
            srl_coupons.isRefreshing = false
            page = 0
            presenter.getCouponList(mType, page, null, null, null)
        }
        rlv_coupons.addOnScrollListener(object : OnRecycleViewScrollListener() {
            override fun onLoadMore() {
                // Requests only while the adapter reports load-more as enabled, using the page
                // index that showCoupons has already advanced.
                if (adapter != null && adapter!!.isLoadMoreEnable) {
                    presenter.getCouponList(mType, page, null, null, null)
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = arguments
        // A missing or empty type argument falls back to "available". This runs before
        // onViewCreated, so mType is set before initViews and loadData read it.
        mType = bundle?.getString("type").run {
            if (TextUtils.isEmpty(this)) "available" else this.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setListeners()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in loadData, which runs again whenever the view is recreated.
        presenter.detachView()
    }

    override fun clearViews() {
    }

    private fun loadData() {
        page = 0
        // The presenter is attached before the first request so that its result has a view to
        // reach.
        presenter.attachView(this)
        if (mType == "available") {
            account = HungryAccountUtils.getAccount()
            area = HungryAccountUtils.getAreaByMealMode(MealModeUtils.getMealMode(mContext))
        }
        presenter.getCouponList(mType, page, null, null, null)

        //remove new coupon tip
        if (HungryAccountUtils.getAccount()?.alert?.coupon == true) {
            val update = UserUpdate(null, null, null, null, false, null, null)
            presenter.updateUserOpen(update)
            EventBus.getDefault().post(ProfileNewCouponEvent(false))
            HungryAccountUtils.getAccount()?.alert?.coupon = false
        }
    }

}
