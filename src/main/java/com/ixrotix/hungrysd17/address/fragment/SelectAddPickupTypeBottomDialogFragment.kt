package com.ixrotix.hungrysd17.address.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.UserPickupMethod

/**
 * Bottom sheet for choosing which pickup method to add; the choice goes to the listener and the
 * sheet closes.
 */
@Route(path = "/app/fragment/select_add_pickup_type_bottom_dialog")
class SelectAddPickupTypeBottomDialogFragment : BaseDialogFragment() {

    /**
     * Optional, so with no listener set a tap only closes the sheet.
     */
    private var listener: OnAddPickupTypeSelectedListener? = null

    /**
     * These defaults hold only until inject in onViewCreated overwrites them from the arguments.
     */
    @Autowired(name = "meal_mode")
    @JvmField
    var mealMode: String = "LUNCH"

    /**
     * Matched with contains against the enum names, so a value naming both methods shows both
     * rows.
     */
    @Autowired(name = "groupon_vendor_delivery_method")
    @JvmField
    var deliveryMethod: String = ""

    override val layoutResId: Int get() {
        return R.layout.bottom_dialog_add_pickup_type
    }

    override fun useDialogStyle(): Boolean {
        return false
    }

    override val isFragmentDialogStyle: Boolean get() {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: OnAddPickupTypeSelectedListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initViews, which reads deliveryMethod to decide which rows to show.
        ARouter.getInstance().inject(this)
        initViews()
    }

    private fun initViews() {

        //只有在有deliveryMethod的情况下，才需要判断
        if (!TextUtils.isEmpty(deliveryMethod)) {
            //显示传入规则的item
            if (deliveryMethod.contains(UserPickupMethod.MealBusPickup.toString())) {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_meal_bus).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_meal_bus).visibility = View.GONE
            }
            if (deliveryMethod.contains(UserPickupMethod.MealBusDoorToDoor.toString())) {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_to_door).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_bottom_to_door).visibility = View.GONE
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_bottom_meal_bus).setOnClickListener {

            listener?.onAddPickupTypeSelected(UserPickupMethod.MealBusPickup)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_bottom_to_door).setOnClickListener {
            listener?.onAddPickupTypeSelected(UserPickupMethod.MealBusDoorToDoor)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_bottom_cancel).setOnClickListener {
            dismiss()
        }

    }

    interface OnAddPickupTypeSelectedListener {
        fun onAddPickupTypeSelected(userPickupMethod: UserPickupMethod)
    }
}
