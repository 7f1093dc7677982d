/*
 * Shows one page of free-delivery dishes in a two-column grid with a billboard header, loading
 * them through an injected presenter. When the view is created, the fragment registers on EventBus
 * and caches the host FreeDeliveryActivity. It then asks the presenter for dishes using the meal
 * mode and service type read from that activity, and only after that builds the adapter and
 * listeners. The presenter answers through showDishes, which fills the grid or shows the empty
 * layout and reports pages that have dishes to the activity by their index. Cart-count events
 * redraw matching rows, shifted by one for the header.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity
import com.ixrotix.hungrysd17.main.home.freedelivery.adapter.DishAdapter
import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryFragmentContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.hungrysd17.view.recyclerview.GridSpacingItemDecoration
import com.ixrotix.repo.home.model.Dish
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeDeliveryListFragment : BaseFragment(), FreeDeliveryFragmentContract.View, Injectable {
    @Inject
    lateinit var mPresenter: FreeDeliveryFragmentContract.Presenter

    /**
     * Host activity cached in onViewCreated; stays null when the host is not a
     * FreeDeliveryActivity, and each use then falls back, for example to "LUNCH".
     */
    private var activity: FreeDeliveryActivity? = null
    private var index: Int = 0
    private var areaId = ""
    private var adapter: DishAdapter? = null

    /**
     * Reads the arguments set by newInstance, then requests dishes; the area id sent to the
     * presenter comes from HungryAccountUtils by meal mode, not from the areaId argument.
     */
    private fun requestDishes() {
        mPresenter.attachView(this)
        index = arguments?.getInt("index") ?: 0
        areaId = arguments?.getString("areaId") ?: "area_id"
        val dishType = arguments?.getString("dishType") ?: ""
        val activity = getActivity() as? FreeDeliveryActivity
        val mealMode = activity?.mealMode ?: "LUNCH"
        // In NIGHTSNACK mode the service type is sent as null; every other mode sends the
        // activity's dishServiceType.
        if ("NIGHTSNACK" == mealMode) {
            mPresenter.loadDishes(
                    mealMode,
                    HungryAccountUtils.getAreaIdByMealMode(mealMode),
                    null,
                    dishType.toLowerCase()
            )
        } else {
            mPresenter.loadDishes(
                    mealMode,
                    HungryAccountUtils.getAreaIdByMealMode(mealMode),
                    activity?.dishServiceType,
                    dishType.toLowerCase()
            )
        }
    }

    companion object {
        /**
         * Index, area id and dish type go into the arguments bundle so they are restored if the
         * system recreates the fragment.
         */
        fun newInstance(index: Int, areaId: String, dishType: String): FreeDeliveryListFragment {
            val fg = FreeDeliveryListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putString("areaId", areaId)
            bundle.putString("dishType", dishType)
            fg.arguments = bundle
            return fg
        }
    }

    /**
     * Header background, cut-off text and pick-time text all follow the host activity's meal mode.
     */
    private fun createHeaderView(): View {
        val inflater = LayoutInflater.from(hostContext)
        val headerView = inflater.inflate(R.layout.lay_billboard_header, null)
        val container = headerView.findViewById<LinearLayout>(R.id.ll_header_container)
        val tvCutOff = headerView.findViewById<TextView>(R.id.tv_billboard_cut_off)
        val tvPickTime = headerView.findViewById<TextView>(R.id.tv_billboard_pick_time)
        val mealMode = activity?.mealMode ?: "LUNCH"
        container.setBackgroundResource(HungryUiUtil.billboardBackground(mealMode))
        tvCutOff.text = activity?.extractHungryUsTag()
        tvPickTime.text = activity?.getFormattedMealMode()
        return headerView
    }

    private fun setListeners() {
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The fragment's DishAdapter is named explicitly because the listener's own
                // adapter parameter shadows it; the dish goes to the detail route as Gson JSON
                // together with the meal mode.
                val dish = this@FreeDeliveryListFragment.adapter?.getItem(position)
                ARouter.getInstance()
                    .build("/app/dish_detail")
                    .withString("meal_mode", activity?.mealMode)
                    .withString("dish", Gson().toJson(dish))
                    .navigation()
            }
        })

        // The empty-layout button asks the host to move to a page that has dishes, which it knows
        // from addNotEmptyPage.
        requireView().findViewById<Button>(R.id.btn_empty_list).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (hostActivity as? FreeDeliveryActivity)?.scrollToNotEmptyPage()
            }
        })
    }

    private fun setupRecyclerView() {
        //界面销毁后不往下走
        if (activity?.isFinishing == true) {
            return
        }
        // A new adapter starts empty each time the view is created; dishes arrive later through
        // setNewData in showDishes.
        adapter = DishAdapter(
            hostContext, R.layout.item_dish,
            ArrayList(), activity?.mealMode,
            fullWidth = true
        )
        requireView().findViewById<RecyclerView>(R.id.rlv_list).layoutManager =
            GridLayoutManager(hostContext, 2)
        // Keeps spacing decorations from stacking if the same RecyclerView is set up again.
        if (requireView().findViewById<RecyclerView>(R.id.rlv_list).itemDecorationCount <= 0) {
            requireView().findViewById<RecyclerView>(R.id.rlv_list).addItemDecoration(
                GridSpacingItemDecoration(
                    hostContext
                )
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rlv_list).adapter = adapter
        adapter?.addHeaderView(createHeaderView())
    }

    override fun clearViews() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_free_delivery_list
    }

    override fun showLoading() {
        // Uses the contract View's default rather than BaseFragment's, which Kotlin requires
        // naming when both supply one.
        super<FreeDeliveryFragmentContract.View>.showLoading()
    }

    override fun showNetError(error: NetException) {
    }

    override fun showServerError(error: ServerException) {
    }

    override fun hideLoading() {
        super<FreeDeliveryFragmentContract.View>.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view would otherwise register the same fragment twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Cached before requestDishes and setupRecyclerView, since both read the meal mode from
        // it.
        activity = getActivity() as? FreeDeliveryActivity
        requestDishes()
        setupRecyclerView()
        setListeners()
    }

    override fun showDishes(dishList: ArrayList<Dish>) {
        // The presenter may answer after the fragment is leaving or detached, when requireView and
        // the host activity can no longer be used.
        if (isRemoving || !isAdded) {
            return
        }
        if (activity?.isFinishing == true) {
            return
        }
        // For example, the page at index 2 receiving 5 dishes marks page 2 as non-empty and swaps
        // the empty layout for the grid.
        if (dishList.size > 0) {
            //记录有数据的页面
            activity?.addNotEmptyPage(index)
            requireView().findViewById<LinearLayout>(R.id.ll_free_delivery_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rlv_list).visibility = View.VISIBLE
            adapter?.setNewData(dishList)
        } else {
            //无数据时显示空布局
            requireView().findViewById<LinearLayout>(R.id.ll_free_delivery_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rlv_list).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShoppingCartNumberChange(event: DishNumberChangeEvent) {
        // Every dish whose id occurs in the event's dishIdArray is redrawn; data index p maps to
        // adapter position p + 1, so dish 0 is item 1.
        if (!TextUtils.isEmpty(event.dishIdArray)) {
            adapter?.data?.let {
                for (p in it.indices) {
                    val dish = it[p]
                    if (event.dishIdArray.contains(dish.id)) {
                        //列表有头部，位置需加1
                        adapter?.notifyItemChanged(p + 1)
                    }
                }
            }
        }
    }
}
