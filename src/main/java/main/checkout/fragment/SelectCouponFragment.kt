/*
 * Shows the user's coupons in a dialog-style list during checkout and closes once one is picked.
 * onViewCreated injects the router arguments, builds the adapter over the shared coupons list,
 * wires the listeners and then calls loadData, which attaches the presenter and requests the first
 * page. Each page arrives in showCoupons, which replaces or extends the adapter data and advances
 * page. Refresh resets page to 0, and load-more asks for the current page. A tap records
 * selectedCoupon and dismisses, unless a service-fee coupon is blocked by an active
 * free-service-fee membership.
 */
package main.checkout.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.mycoupons.adapter.CouponListAdapter
import com.ixrotix.hungrysd17.main.profile.mycoupons.contract.CouponListContract
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.recyclerview.OnRecycleViewScrollListener
import com.ixrotix.repo.address.model.NewArea
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.memberVip.model.MembershipType
import com.ixrotix.repo.profile.model.Coupon
import com.ixrotix.repo.profile.model.CouponType
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupons.*

@Route(path = "/app/fragment/select_coupons")
class SelectCouponFragment : BaseDialogFragment(), CouponListContract.View, Injectable {

    // Attached in loadData and detached in onDestroyView, so listener-triggered requests run only
    // between those two calls.
    @Inject
    lateinit var presenter: CouponListContract.Presenter

    /**
     * 选中的优惠券
     */
    @JvmField
    @Autowired(name = "coupon_id")
    var couponId: String? = null
    // Set on every tap, including taps that are rejected as service-fee coupons and do not
    // dismiss.
    var selectedCoupon: Coupon? = null

    // Defaults to an empty string, which initViews passes through unchanged because only null
    // falls back to "LUNCH".
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String? = ""

    //自取方式
    @JvmField
    @Autowired(name = "customerPickupMethod")
    var customerPickupMethod: String? = ""

    // If this or customerPickupMethod is empty, loadData drops the meal-mode filter.
    @JvmField
    @Autowired(name = "orderLocationId")
    var  orderLocationId: String? = ""

    // Loaded only when couponStatus is "available". addFirstOrderCoupon does nothing while this or
    // area is null.
    private var account: HungryAccount? = null
    private var area: NewArea? = null
    // Backing list handed to the adapter in initViews.
    private val coupons = arrayListOf<Coupon>()
    private var adapter: CouponListAdapter? = null
    // Index of the next page to request. While it is 0, the next response replaces the list
    // instead of appending to it.
    private var page = 0
    // Only assigned here, so requests always use "available".
    private var couponStatus = "available"
    // Meal mode saved before loadData may null the injected field, and used by isFreeServiceFee.
    private var orderMealMode: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_coupons
    }

    /**
     * 以 Fragment Dialog 的样式展示
     */
    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews, which reads couponId and mealMode.
        ARouter.getInstance().inject(this)
        initViews()
        bindListeners()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    // An empty later page ends load-more and returns without incrementing page, so a further
    // load-more requests that same page again.
    override fun showCoupons(data: ArrayList<Coupon>) {
        val couponList = data
        // When the first-order conditions hold, the synthetic coupon is appended to the end of
        // the first page, before it is displayed.
        if (page == 0) addFirstOrderCoupon(couponList)
        // Covers both the initial load and a refresh, since refresh resets page to 0.
        if (page == 0) {
            adapter?.setNewData(couponList)
            adapter?.loadMoreComplete()
        } else {
            if (couponList.isEmpty()) {
                adapter?.loadMoreEnd()
                return
            } else {
                adapter?.addData(couponList)
                adapter?.loadMoreComplete()
            }
        }
        // Example: the first response moves page from 0 to 1, so the next load-more requests page
        // 1.
        page++
    }

    override fun showError(error: NetException) {
        HungryError.showNetError(hostContext, error)
    }

    override fun showError(error: ServerException) {
        HungryError.showServerError(hostContext, error)
    }

    /**
     * 如满足条件，添加首个订单优惠券到列表末尾
     */
    private fun addFirstOrderCoupon(coupons: ArrayList<Coupon>) {
        // 仅在新用户，以及已接获可使用首个订单优惠券时显示
        if (account == null || account?.orderOfNumber != 0 || couponStatus != "available" || area == null) return
        val promotion = area?.promotion

        // 仅需要有优惠信息，并且启用了首个订单优惠券
        if (promotion == null || !promotion.firstOrderPromotionEnable) return

        // Built only from the area promotion values and carries no id.
        val firstCoupon = Coupon(
            onlyAvailableFirstOrder = true,
            discountPrice = promotion.firstOrderDiscount,
            minPayment = promotion.firstOrderMinPayment,
            maxDiscount = promotion.firstOrderMaxDiscount,
            discountRate = promotion.firstOrderRate,
            status = "available"
        )
        coupons.add(firstCoupon)
    }

    private fun initViews() {
        // Still uses the injected mealMode, because loadData has not yet cleared it.
        header_toolbar.setBackgroundColor(
            HungryUiUtil.mealPrimaryColor(
                hostContext,
                mealMode ?: "LUNCH"
            )
        )
        header_title.text = getString(R.string.select_coupons)
        adapter = CouponListAdapter(
            hostContext,
            R.layout.item_coupons,
            coupons,
            couponStatus,
            couponId
        )
        rlv_coupons.layoutManager = LinearLayoutManager(hostContext)
        rlv_coupons.adapter = adapter
    }

    private fun bindListeners() {
        header_back.setOnClickListener { dismiss() }
        srl_coupons.setOnRefreshListener {
            // The spinner is hidden immediately, not when the response arrives.
            srl_coupons.isRefreshing = false
            page = 0
            presenter.getCouponList(couponStatus, page, mealMode , customerPickupMethod, orderLocationId)
        }
        rlv_coupons.addOnScrollListener(object : OnRecycleViewScrollListener() {
            override fun onLoadMore() {
                // Passes the page that showCoupons has already advanced past the last loaded one.
                presenter.getCouponList(couponStatus, page, mealMode , customerPickupMethod , orderLocationId)
            }
        })

        // Position indexes adapter.data, which can include the appended first-order coupon.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, view, position ->
            this.selectedCoupon = this.adapter?.data?.get(position)
            // 会员已免服务费时不能选择服务费类优惠券
            if (isFreeServiceFee(selectedCoupon)) {
                showToast(R.string.current_service_fee_already_free, R.drawable.ic_toast_hint)
            } else {
                // The tick is hidden if the tapped coupon is the preselected couponId and shown
                // otherwise, just before the dialog closes.
                view.findViewById<ImageView>(R.id.item_coupons_select).visibility =
                    if (selectedCoupon?.id == couponId) View.GONE else View.VISIBLE
                dismiss()
            }
        })
    }

    private fun loadData() {
        // Attaching first lets the response reach showCoupons.
        presenter.attachView(this)
        if (couponStatus == "available") {
            // load local data
            account = HungryAccountUtils.getAccount()
            // This local shadows the field, so area comes from the stored meal mode, not the
            // injected one.
            val mealMode = MealModeUtils.getMealMode(hostContext)
            area = HungryAccountUtils.getAreaByMealMode(mealMode)
        }

        // 如果当前没有选中的自取方式，mealMode为null则不再使用过滤
        orderMealMode = mealMode
        // Example: when customerPickupMethod is "", the request is sent with a null mealMode,
        // while orderMealMode keeps the injected value.
        if (TextUtils.isEmpty(customerPickupMethod) || TextUtils.isEmpty(orderLocationId)) {
            // This clears the injected field itself, so refresh and load-more also send null.
            // isFreeServiceFee reads the saved copy instead. The toolbar colour was already set from
            // the injected value in initViews.
            mealMode = null
        }
        presenter.getCouponList(couponStatus, page, mealMode , customerPickupMethod, orderLocationId)
    }

    /**
     * 当前是否是免费服务费状态【会员服务费优惠券 && 没有过期 && 有使用次数未用】
     */
    private fun isFreeServiceFee(selectedCoupon: Coupon?): Boolean {
        // Looked up with orderMealMode, falling back to "LUNCH". The result is true only for
        // freeService or serviceFeeDiscount coupons while this membership exists, is not expired
        // and has a totalLimit above 0.
        val freeServiceFee =
            HungryAccountUtils.getMemberInfo(orderMealMode ?: "LUNCH", MembershipType.FreeServiceFee)
        return (selectedCoupon?.type == CouponType.freeService || selectedCoupon?.type == CouponType.serviceFeeDiscount) && freeServiceFee != null && !freeServiceFee.isExpired && freeServiceFee.totalLimit > 0
    }
}
