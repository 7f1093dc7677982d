/*
 * Shows the feedback layout as a dialog-styled fragment registered under an ARouter path; its only
 * behaviour is closing itself when the header back view is tapped.
 */
package com.ixrotix.hungrysd17.main.profile.feedback

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import kotlinx.android.synthetic.main.fragment_feedback.*

@Route(path = "/app/fragment/feedback")
class FeedBackFragment : BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_feedback
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the synthetic header_back lookup finds the inflated layout view.
        setupListeners()
    }

    private fun setupListeners() {
        header_back.setOnClickListener {
            dismiss()
        }
    }
}
