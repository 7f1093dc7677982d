/*
 * Shows a dialog-styled screen where the user rates each dish of an order and sends the ratings
 * through the presenter. When the view is created, it injects the routed arguments, parses the
 * order JSON into its detail lines, attaches itself to the presenter, and sets up the header and
 * list. The Done button turns the adapter's current items into one OrderRating. The presenter's
 * error and empty callbacks either show an error or close the dialog.
 */
package com.ixrotix.hungrysd17.main.order.ratings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.order.ratings.adapter.OrderRatingsAdapter
import com.ixrotix.hungrysd17.main.order.ratings.contract.OrderRatingsContract
import com.ixrotix.repo.order.model.Order
import com.ixrotix.repo.order.model.OrderDetail
import com.ixrotix.repo.order.model.OrderRating
import com.ixrotix.repo.order.model.Ratings
import kotlinx.android.synthetic.main.fragment_order_ratings.*

@Route(path = "/app/fragment/order_ratings")
class OrderRatingsFragment : BaseDialogFragment(), OrderRatingsContract.View, Injectable {

    @Autowired(name = "order_id")
    lateinit var orderId: String

    // Assigned from outside this class, and it must be set before onViewCreated, or initPresenter
    // throws UninitializedPropertyAccessException.
    lateinit var presenter: OrderRatingsContract.Presenter
    private var ratingsAdapter: OrderRatingsAdapter? = null
    private var orderDetails: ArrayList<OrderDetail>? = null

    @Autowired(name = "order")
    @JvmField
    var orderJson: String? = null

    override fun isFragmentDialogStyle() = true

    override fun getLayoutResId() = R.layout.fragment_order_ratings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //bind arouter params
        ARouter.getInstance().inject(this)

        // This must come after the inject call, which is what sets orderJson. When no order was
        // passed, orderDetails stays null and the adapter receives null data.
        if (orderJson != null)
            orderDetails = Gson().fromJson(orderJson, Order::class.java).detail

        initPresenter()
        initViews()
        bindListeners()
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    private fun initViews() {
        header_title.text = getString(R.string.rating)
        header_right_text.text = getString(R.string.done)
        header_right_text.visibility = View.VISIBLE
        // init recycler view
        setupRecyclerView()
    }

    private fun bindListeners() {
        header_back.setOnClickListener { dismiss() }
        header_right_text.setOnClickListener {
            // Builds one Ratings per adapter item from its current dishId and rating. Reading
            // orderId here throws if the route supplied no order_id.
            var ratings = arrayListOf<Ratings>()
            ratingsAdapter?.data?.forEach {
                ratings.add(Ratings(it.dishId, it.rating))
            }
            val order = OrderRating(orderId = orderId, ratings = ratings)
            presenter.orderRating(order)
        }
    }

    private fun setupRecyclerView() {
        // The first detail line's rating decides whether the order counts as already rated. A
        // rating of 0f, or no details at all, keeps Done visible. A value such as 4f hides Done,
        // so the ratings cannot be sent again.
        val dishRating = orderDetails?.get(0)?.rating ?: 0f
        if (dishRating != 0f) header_right_text.visibility = View.GONE
        ratingsAdapter = OrderRatingsAdapter(hostContext, R.layout.item_order_ratings, orderDetails)
        rlv_order_ratings.layoutManager = LinearLayoutManager(hostContext)
        rlv_order_ratings.adapter = this.ratingsAdapter
    }

    override fun showEmpty() {
        // Presenter callbacks can arrive after the fragment's view is destroyed. This check and
        // the matching ones in the error methods skip the UI work in that case.
        if (view == null) return
        dismiss()
    }

    override fun showNetError(error: NetException) {
        if (view == null) return
        HungryError.showNetError(hostContext, error)
    }

    override fun showServerError(error: ServerException) {
        if (view == null) return
        HungryError.showServerError(hostContext, error)
    }

    override fun showLoading() {
        // Runs the base loading behaviour and also shows the progress indicator. hideLoading
        // reverses both steps.
        super<BaseDialogFragment>.showLoading()
        showProgress()
    }

    override fun hideLoading() {
        super<BaseDialogFragment>.hideLoading()
        hideProgress()
    }

}
