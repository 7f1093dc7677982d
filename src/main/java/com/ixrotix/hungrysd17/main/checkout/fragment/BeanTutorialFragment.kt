/*
 * Shows the tutorial screen as a dialog fragment: once its view exists, the header title is set to
 * the tutorial string and the header back icon dismisses the dialog.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R

/**
 * Registered under this path so other screens can open it through ARouter by string instead of by
 * class.
 */
@Route(path = "/app/fragment/beans_tutorial")
class BeanTutorialFragment : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_beans_tutorail
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
    }

    private fun setupHeader() {
        // header title
        view!!.findViewById<TextView>(R.id.header_title).text = getString(R.string.tutorial)
        // close
        view!!.findViewById<ImageView>(R.id.header_back).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
