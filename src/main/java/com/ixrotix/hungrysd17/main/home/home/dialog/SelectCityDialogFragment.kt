/*
 * Shows one vertical list of cities in a dialog and sends the tapped city to the home presenter
 * before dismissing. initView reads the arguments written by newInstance and uses localCityId to
 * decide whether the dialog can be cancelled. It then builds a SelectCityAdapter whose callback
 * calls mPresenter.selectCity, so mPresenter must be set before a row is tapped.
 */
package com.ixrotix.hungrysd17.main.home.home.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.home.adapter.SelectCityAdapter
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract
import com.ixrotix.repo.address.model.City

class SelectCityDialogFragment : BaseDialogFragment(), Injectable {

    /**
     * Starts empty and stays empty when the arguments carry no city list, so the list then shows
     * no rows.
     */
    private var cityList: ArrayList<City> = arrayListOf()
    private var lunchMode: Boolean = true
    private var localCityId: String? = null

    private lateinit var selectCityAdapter: SelectCityAdapter

    lateinit var mPresenter: HomeContract.Presenter

    override fun isFragmentDialogStyle(): Boolean =
        false

    override fun getLayoutResId(): Int =
        R.layout.dialog_select_city

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is created; back
        // presses are swallowed so the dialog cannot be closed that way.
        return object : Dialog(context!!, theme) {
            override fun onBackPressed() {
                // 不允许弹窗返回事件
            }
        }
    }

    private fun readArguments() {
        arguments?.let {
            it.getParcelableArrayList<City>(KEY_CITY_LIST)?.let { cityListResult ->
                cityList = cityListResult
            }
            lunchMode = it.getBoolean(KEY_IS_LUNCH_MODE)
            localCityId = it.getString(KEY_LOCAL_CITY_ID)
        }
    }

    companion object {
        private const val KEY_CITY_LIST = "key_city_list"
        private const val KEY_IS_LUNCH_MODE = "key_is_lunch_mode"
        private const val KEY_LOCAL_CITY_ID = "key_local_city_id"

        fun newInstance(cityList: List<City>, isLunch: Boolean, localCityId: String? = null): SelectCityDialogFragment {
            val dialog = SelectCityDialogFragment()
            val args = Bundle().apply {
                // The list passed in must already be an ArrayList, or this cast throws
                // ClassCastException.
                putParcelableArrayList(KEY_CITY_LIST, cityList as ArrayList<City>)
                putBoolean(KEY_IS_LUNCH_MODE, isLunch)
                putString(KEY_LOCAL_CITY_ID, localCityId)
            }
            dialog.arguments = args
            return dialog
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        readArguments()

        // With no local city id the user must pick a city, because outside taps are ignored and
        // the cancel view below is hidden; with an id, both ways out are available.
        dialog?.setCanceledOnTouchOutside(!TextUtils.isEmpty(localCityId))

        val cancelView = requireView().findViewById<TextView>(R.id.cancel)
        cancelView.visibility = if (TextUtils.isEmpty(localCityId)){
            View.GONE
        } else {
            View.VISIBLE
        }
        cancelView.setOnClickListener {
            dismiss()
        }

        // Without a context no adapter is built, so the list stays blank.
        context?.let {
            // A tap both selects the city and closes the dialog, with no separate confirm step;
            // lunchMode and localCityId are passed through to the adapter unchanged.
            selectCityAdapter = SelectCityAdapter(it, lunchMode, localCityId, cityList) { city ->
                mPresenter.selectCity(city)
                dismiss()
            }

            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = LinearLayoutManager(it)
                adapter = selectCityAdapter
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
