/*
 * Shows a bottom sheet listing cities, passing the current selection and meal mode to
 * SelectCityAdapter. Arguments are injected in onViewCreated before the list is built. Tapping a
 * city reports it to the listener and dismisses the sheet.
 */
package com.ixrotix.hungrysd17.address.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.home.home.adapter.SelectCityAdapter
import com.ixrotix.repo.address.model.City

@Route(path = "/app/fragment/select_city_bottom_dialog")
class SelectCityBottomDialogFragment : BaseDialogFragment() {

    private lateinit var adapter: SelectCityAdapter
    /**
     * setListener must be called before any city is tapped, since this lateinit field is read in
     * the click callback.
     */
    private lateinit var listener: OnCitySelectedListener

    @Autowired(name = "city_list")
    lateinit var cityList: ArrayList<City>

    /**
     * Must arrive through "select_city_id"; initViews reads it when building the adapter, so a
     * missing id fails there.
     */
    @Autowired(name = "select_city_id")
    lateinit var selectCityId: String

    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = "LUNCH"

    override fun getLayoutResId(): Int {
        return R.layout.bottom_dialog_add_pickup_select_city
    }

    override fun useDialogStyle(): Boolean {
        return false
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnCitySelectedListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ARouter.getInstance().inject(this)
        initViews()
    }

    private fun initViews() {
        // Without an attached context the list is left unbuilt.
        val mContext = context ?: return

        // Only the exact string "LUNCH" counts as lunch; any other mode, including dinner, passes
        // false.
        val isLunch = mealMode == "LUNCH"

        adapter = SelectCityAdapter(mContext, isLunch, selectCityId, cityList) { city ->
            listener.onCitySelected(city)
            dismiss()
        }
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(mContext)

        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter
        // A fixed size lets RecyclerView skip re-measuring itself when items change, and nested
        // scrolling is off so scroll events are not passed to a scrolling parent.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.isNestedScrollingEnabled = false
    }

    interface OnCitySelectedListener {
        fun onCitySelected(city: City)
    }
}
