package com.ixrotix.hungrysd17.main.home.home.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.main.MainActivity

/**
 * 餐点送达
 */
@Route(path = "/app/fragment/popu_order_arrived")
class OrderArrivedDialogFragment : BaseDialogFragment() {

    override val isFragmentDialogStyle: Boolean get() {
        return false
    }

    override val layoutResId: Int get() {
        return R.layout.popup_order_arrived
    }

    /**
     * This dialog reads no arguments, so the buttons are bound once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun bindButtons() {
        // The host activity must be MainActivity, or the cast throws. The order tab is shown
        // before the dialog closes.
        requireView().findViewById<Button>(R.id.order_detail).setOnClickListener {
            (activity as MainActivity).showOrderTab()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }
}
