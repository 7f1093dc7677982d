/*
 * Shows a dialog where the user picks one city from two lists, US and Japan, and passes the pick
 * to the home presenter. onViewCreated reads the Bundle written by newInstance, splits the cities
 * by state name, and then builds two flexbox adapters. The click handlers of both adapters share
 * selectedCity and keep at most one row selected across the two lists. The confirm button stays
 * disabled until a row is clicked, then calls mPresenter.selectCity and dismisses, so mPresenter
 * must be assigned before the user confirms.
 */
package com.ixrotix.hungrysd17.main.home.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.home.adapter.SelectAllCityAdapter
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.initdata.model.CountryName

class SelectAllCityDialogFragment : BaseDialogFragment(), Injectable {

    private lateinit var cityList: ArrayList<City>
    private var lunchMode: Boolean = true
    private var localCityId: String? = null
    /**
     * Last city clicked in either list; it stays null until the first click, and the confirm
     * handler checks for that.
     */
    private var selectedCity: City? = null

    private var usCities: ArrayList<City> = ArrayList()
    private var japanCities: ArrayList<City> = ArrayList()

    private lateinit var usCityAdapter: SelectAllCityAdapter
    private lateinit var jpCityAdapter: SelectAllCityAdapter

    lateinit var mPresenter: HomeContract.Presenter

    override fun isFragmentDialogStyle(): Boolean =
        false

    override fun getLayoutResId(): Int =
        R.layout.dialog_select_country

    /**
     * Back presses are swallowed, so only confirm, or an outside tap when a local city id exists,
     * closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(hostActivity, theme) {
            override fun onBackPressed() {
                // 不允许弹窗返回事件
            }
        }
    }

    private fun readArguments() {
        arguments?.let {
            // cityList is lateinit and only assigned here, so the fragment must carry arguments,
            // as newInstance sets them, before splitCitiesByCountry reads it.
            cityList = it.getParcelableArrayList(KEY_CITY_LIST) ?: arrayListOf()
            lunchMode = it.getBoolean(KEY_IS_LUNCH_MODE)
            localCityId = it.getString(KEY_LOCAL_CITY_ID)
        }

    }

    companion object {
        private const val KEY_CITY_LIST = "key_city_list"
        private const val KEY_IS_LUNCH_MODE = "key_is_lunch_mode"
        private const val KEY_LOCAL_CITY_ID = "key_local_city_id"

        fun newInstance(cityList: List<City>, isLunch: Boolean, localCityId: String? = null): SelectAllCityDialogFragment {
            val dialog = SelectAllCityDialogFragment()
            val args = Bundle().apply {
                // The caller's list must already be an ArrayList; any other List implementation
                // makes this cast throw ClassCastException.
                putParcelableArrayList(KEY_CITY_LIST, cityList as ArrayList<City>)
                putBoolean(KEY_IS_LUNCH_MODE, isLunch)
                putString(KEY_LOCAL_CITY_ID, localCityId)
            }
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * A city whose state is null, or whose state name matches neither country's toString(), lands
     * in neither list and cannot be picked.
     */
    private fun splitCitiesByCountry() {
        // 按照 city.state.name 来判断国家
        usCities = ArrayList(cityList.filter { it.state?.name == CountryName.America.toString() })
        japanCities = ArrayList(cityList.filter { it.state?.name == CountryName.Japan.toString() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the arguments are read before the split, and both lists exist before the
        // adapters are built from them.
        readArguments()
        splitCitiesByCountry()
        setupViews()
    }


    private fun setupViews(){
        // Outside taps close the dialog only when a non-empty local city id was supplied; null or
        // "" forces a choice.
        dialog?.setCanceledOnTouchOutside(!TextUtils.isEmpty(localCityId))

        val mContext = context ?: return
        // 美国城市列表
        usCityAdapter = SelectAllCityAdapter(mContext, R.layout.item_city_all, usCities)
        // jpCityAdapter is assigned further down, but clicks only arrive after setupViews returns,
        // so it is set by then; clearing the other list keeps one selection across both.
        usCityAdapter.setOnItemClickListener { adapter, view, position ->
            jpCityAdapter.clearSelection()
            usCityAdapter.selectCity(position,true)
            selectedCity = usCityAdapter.getItem(position)
            applyLocationButtonState(true)
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_us_city).apply {
            val layoutManager = FlexboxLayoutManager(mContext)
            layoutManager.flexDirection = FlexDirection.ROW
            setLayoutManager(layoutManager)
            adapter = usCityAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        // 日本城市列表
        jpCityAdapter = SelectAllCityAdapter(mContext, R.layout.item_city_all, japanCities)
        jpCityAdapter.setOnItemClickListener { adapter, view, position ->
            usCityAdapter.clearSelection()
            jpCityAdapter.selectCity(position,true)
            selectedCity = jpCityAdapter.getItem(position)
            applyLocationButtonState(true)
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_jp_city).apply {
            val layoutManager = FlexboxLayoutManager(mContext)
            layoutManager.flexDirection = FlexDirection.ROW
            setLayoutManager(layoutManager)
            adapter = jpCityAdapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }

        // 确认按钮
        requireView().findViewById<Button>(R.id.btn_select_location).setOnClickListener {
            // A tap with no city chosen does nothing, and the dialog stays open.
            selectedCity?.let { city ->
                mPresenter.selectCity(city)
                dismiss()
            }
        }

        // This call must follow setOnClickListener, which makes the button clickable again; it
        // leaves the button disabled until a city is clicked.
        applyLocationButtonState(false)
    }

    /**
     * Changes the background and clickability together, so the button's look always matches
     * whether a tap is accepted.
     */
    private fun applyLocationButtonState(isEnable: Boolean) {
        if (isEnable) {
            requireView().findViewById<Button>(R.id.btn_select_location).setBackgroundResource(R.drawable.bg_semi_circle_bottom_lunch)
            requireView().findViewById<Button>(R.id.btn_select_location).isClickable = true
        } else {
            requireView().findViewById<Button>(R.id.btn_select_location).setBackgroundResource(R.drawable.bg_semi_circle_bottom_lunch_0)
            requireView().findViewById<Button>(R.id.btn_select_location).isClickable = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
