/*
 * Lists the membership plans for the user's city, lets the user switch city, and opens a payment
 * confirmation for a chosen plan. After onCreate sets up the views and listeners, initData
 * attaches the presenter and asks it for the cities and the memberships. The presenter answers
 * through showCities and showMembershipList. Picking a city or paying successfully calls
 * loadMemberships again, which refreshes the list. The city field is shared state: while it is
 * null, no list loads and no payment dialog opens.
 */
package com.ixrotix.hungrysd17.main.profile.vip

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.fragment.SelectCityBottomDialogFragment
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity
import com.ixrotix.hungrysd17.main.profile.vip.adapter.MembershipAdapter
import com.ixrotix.hungrysd17.main.profile.vip.contract.VipContract
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.memberVip.model.Membership
import com.ixrotix.repo.memberVip.model.MembershipType
import kotlinx.android.synthetic.main.fragment_hungry_vip.*

@Route(path = "/app/membership")
class VipActivity : BaseFragmentActivity(), VipContract.View {

    // Compared against each membership's type string to choose a plan that moves to the top and
    // gets its confirmation offered at once.
    @Autowired(name = "DEFAULT_SELECT_TYPE")
    @JvmField
    var defaultSelectType: String? = null

    lateinit var mPresenter: VipContract.Presenter

    private var city: City? = null
    private val memberships = ArrayList<Membership>()//适配器数组
    private var adapter: MembershipAdapter? = null
    // Guards the automatic confirmation in showMembershipList.
    private var defaultConfirmShown = false

    private fun showCityDialog(list: ArrayList<City>) {
        // The picker opens with the current city id preselected; the safe cast leaves cityDialog
        // null if the route yields anything else, and then nothing is shown.
        val cityDialog = ARouter.getInstance().build("/app/fragment/select_city_bottom_dialog")
            .withString("meal_mode", "LUNCH")
            .withParcelableArrayList("city_list", list)
            .withString("select_city_id", city?.id)
            .navigation() as? SelectCityBottomDialogFragment

        cityDialog?.show(supportFragmentManager, "/app/fragment/select_city_bottom_dialog")

        cityDialog?.setListener(object : SelectCityBottomDialogFragment.OnCitySelectedListener {
            override fun onCitySelected(city: City) {
                // The city is replaced before loadMemberships runs, so the reload uses the newly
                // picked id.
                this@VipActivity.city = city
                tv_vip_city_name.text = this@VipActivity.city?.name
                loadMemberships()
            }
        })
    }

    //初始化数据
    private fun initData() {
        mPresenter.attachView(this)
        // If the stored area gave no city, neither cities nor memberships are requested.
        city?.let {
            mPresenter.fetchCities(it.id)
        }
        loadMemberships()
    }

    //设置监听
    private fun setListeners() {
        header_back.setOnClickListener { onBackPressed() }
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Returns without action when the adapter is unset.
                val item = this@VipActivity.adapter?.data?.get(position) ?: return
                when (view!!.id) {
                    // Purchase buttons open the confirmation as a new subscription; the extend
                    // buttons open it as a renewal, which carries the plan's subscribeId.
                    R.id.item_vip_chip_purchase_btn, R.id.item_vip_chip_all_purchase_btn -> {
                        showPaymentConfirm(item, false)
                    }
                    R.id.item_vip_chip_check_menu -> {
                        openVipMenu()
                    }
                    R.id.item_vip_chip_extend, R.id.item_vip_chip_all_extend_btn -> {
                        showPaymentConfirm(item, true)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    //初始化界面
    private fun initViews() {
        // The city comes from the account's area for the current meal mode and stays null when no
        // area is stored.
        val user = HungryAccountUtils.getAreaByMealMode(MealModeUtils.getMealMode(context))
        city = user?.city
        tv_vip_city_name.text = city?.name

        // The adapter also receives defaultSelectType, so injection must have run before this
        // point.
        adapter = MembershipAdapter(context, R.layout.item_vip_chip, memberships, defaultSelectType)//配置适配器
        rlv_vip_chip.layoutManager = LinearLayoutManager(context)
        rlv_vip_chip.adapter = adapter
    }

    override fun hideLoading() {
        super<BaseFragmentActivity>.hideLoading()
        dismissLoading()
    }

    override fun showLoading() {
        super<BaseFragmentActivity>.showLoading()
    }

    private fun loadMemberships() {
        city?.let {
            mPresenter.getMembershipList(it.id)
        }
    }

    //显示会员卡的套餐
    override fun showMembershipList(list: ArrayList<Membership>?) {
        // A null or empty list shows the empty-state text in place of the RecyclerView.
        if (list != null && list.size > 0) {
            ll_empty_list.visibility = View.GONE
            rlv_vip_chip.visibility = View.VISIBLE
            // The first AllInOne plan moves to index 0, and then the default-type plan, if one is
            // found, moves ahead of it. Example: [A, AllInOne, B] with defaultSelectType equal to
            // B's type becomes [AllInOne, A, B] and then [B, AllInOne, A].
            val allInOneList = list?.filter { it.type.toString() == MembershipType.AllInOne.toString() }
            if (allInOneList != null && allInOneList.isNotEmpty()) {
                val allInOneType = allInOneList[0]
                list.remove(allInOneType)
                list.add(0, allInOneType)//排在最前面
            }
            if (!TextUtils.isEmpty(defaultSelectType)) {
                //如果有默认选择的会员，就显示该会员的开通会员卡弹框
                val defaultList = list?.filter { it.type.toString() == defaultSelectType }
                if (defaultList != null && defaultList.isNotEmpty()) {
                    val defaultSelectMembership = defaultList[0]
                    list.remove(defaultSelectMembership)//从列表中删除它，然后加入第一个索引位置中
                    list.add(0, defaultSelectMembership)
                    // A plan with a non-empty endDate counts as already held, so its confirmation
                    // opens as an extension.
                    val isExtend = !TextUtils.isEmpty(defaultSelectMembership.info?.endDate ?: null)
                    // The dialog opens only on the first list load that finds the default type,
                    // not on reloads after a city change or a successful payment.
                    if (!defaultConfirmShown) {
                        defaultConfirmShown = true
                        showPaymentConfirm(defaultSelectMembership, isExtend)
                    }
                }
            }
            adapter?.setNewData(list)
        } else {
            ll_empty_list.visibility = View.VISIBLE
            tv_empty_list.text = getString(R.string.vip_list_empty_text)
            rlv_vip_chip.visibility = View.GONE
        }
    }

    override fun showCities(cityList: ArrayList<City>, cityId: String) {
        // The city row opens the picker only after the presenter has delivered the city list;
        // cityId is not used here.
        ll_vip_city.setOnClickListener {
            showCityDialog(cityList)
        }
    }

    private fun openVipMenu() {
        ARouter.getInstance().build("/app/vip_menu").withString("meal_mode", MealModeUtils.getMealMode(context)).navigation()
    }

    override fun onNetError(error: NetException) {
        HungryError.showNetError(context.applicationContext, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.showServerError(context.applicationContext, error)
    }

    private fun showPaymentConfirm(membership: Membership, isExtend: Boolean) {
        // Without a city, no dialog opens.
        city ?: return
        // For an extension, subscribeId falls back to an empty string when the plan has none; a
        // new purchase passes null.
        val subscribeId = if (isExtend) membership.info?.subscribeId ?: "" else null
        val fragment = VipPaymentConfirmFragment.newInstance(city?.id ?: "", membership.id, membership.monthPrice, membership.isOpenSaleMembership, subscribeId)
        fragment.show(supportFragmentManager, "VipPaymentConfirmFragment")
        fragment.setPayListener(object : OnPayListener {
            override fun onPayResult(paySuccess: Boolean) {
                // Only a successful payment reloads the list, so it reflects the new or extended
                // membership.
                if (paySuccess) {
                    loadMemberships()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_hungry_vip)
        // Injection runs before initViews so that defaultSelectType is already set when the
        // adapter is built.
        ARouter.getInstance().inject(this)
        initViews()
        setListeners()
        initData()
    }
}
