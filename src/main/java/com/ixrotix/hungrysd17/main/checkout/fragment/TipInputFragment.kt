/*
 * Shows a dialog where the user types a tip amount. The keyboard opens when the view is created.
 * Confirm parses the field into tip and dismisses the dialog, and cancel sets tip to null and
 * dismisses it. Callers read tip after dismissal, and null means the user cancelled or nothing was
 * set.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R

/**
 * 小费输入框
 */
class TipInputFragment : BaseDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.popu_tip_input

    /**
     * Confirm with an empty field leaves this unchanged rather than resetting it.
     */
    var tip: Double? = null

    override fun isFragmentDialogStyle(): Boolean = false

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btn_popu_tip_confirm).setOnClickListener {
            try {
                if (!TextUtils.isEmpty(view?.findViewById<EditText>(R.id.edt_popu_tip)?.text?.toString())) {
                    // For example, " 12.5 " trims to 12.5; "abc" throws, and the catch sets tip to
                    // 0.0.
                    tip = requireView().findViewById<EditText>(R.id.edt_popu_tip).text.toString().trim().toDouble()
                }
            } catch (e: Exception) {
                tip = 0.0
            }
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btn_popu_tip_cancel).setOnClickListener {
            tip = null
            dismiss()
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners use requireView, so they are attached here, once the view exists.
        Utils.showKeyboard(view.findViewById<EditText>(R.id.edt_popu_tip))
        setupListeners()
    }

    companion object {
        fun newInstance(): TipInputFragment {
            return TipInputFragment()
        }
    }
}
