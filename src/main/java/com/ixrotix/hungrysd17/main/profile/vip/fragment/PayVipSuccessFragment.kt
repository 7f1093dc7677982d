/*
 * Shows a dialog-style confirmation after a VIP payment, displaying a total passed in as a string.
 * newInstance stores the total in the arguments, onAttach reads it back into a field, and
 * onViewCreated writes it into the text view and wires the button that closes the dialog.
 */
package com.ixrotix.hungrysd17.main.profile.vip.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R

class PayVipSuccessFragment : BaseDialogFragment() {

    private var total: String = ""

    override fun getLayoutResId() = R.layout.fragment_pay_beans_success

    override fun isFragmentDialogStyle() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to an empty total if no "total" argument was supplied, so showTotal always
        // gets a non-null string.
        total = arguments?.getString("total") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because both helpers look up their views through
        // requireView.
        showTotal()
        setupDismissButton()
    }

    private fun setupDismissButton() {
        requireView().findViewById<TextView>(R.id.btn_pay_beans_success).setOnClickListener {
            dismiss()
        }
    }

    private fun showTotal() {
        val tvTotal = requireView().findViewById<TextView>(R.id.tv_pay_beans_success_total)
        tvTotal.text = hostContext.getString(R.string.total_text, total)
    }

    companion object {
        /**
         * Builds the fragment with the total stored under the "total" key that onAttach reads.
         */
        fun newInstance(total: String): PayVipSuccessFragment {
            val args = Bundle()
            args.putString("total", total)
            return PayVipSuccessFragment().apply {
                arguments = args
            }
        }
    }
}
