/*
 * Shows a dialog-styled notice of a completed beans payment, with a button that dismisses it.
 * newInstance stores the total in the arguments, onAttach reads it back, and onViewCreated writes
 * it into the layout. Child views are looked up through an id cache that is emptied in
 * onDestroyView, so a recreated view never gets references to the old one.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R

class PayBeansSuccessFragment : BaseDialogFragment() {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Stays empty if the fragment was created without a "total" argument.
     */
    private var total: String = ""

    companion object {

        fun newInstance(total: String): PayBeansSuccessFragment {
            val args = Bundle()
            args.putString("total", total)
            val fragment = PayBeansSuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId() = R.layout.fragment_pay_beans_success

    override fun isFragmentDialogStyle(): Boolean = true

    private fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a child of the fragment's root view once and caches it by id.
    private fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            // Before the view exists, or after it is destroyed, this returns null and caches
            // nothing.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        total = arguments?.getString("total") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once the root view is set and after onAttach, so both the lookups and total
        // are ready.
        showTotal()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The cast needs this id in the layout; a missing view fails here rather than being
        // ignored.
        val done = getCachedView(R.id.btn_pay_beans_success) as TextView
        done.setOnClickListener { dismiss() }
    }

    private fun showTotal() {
        val totalText = getCachedView(R.id.tv_pay_beans_success_total) as TextView
        totalText.text = hostContext.getString(R.string.total_text, total)
    }

}
