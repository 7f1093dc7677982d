/*
 * Dialog-styled fragment that lets the user send an invitation to an email address, acting as the
 * view side of InviteContract. The injected presenter is attached in onViewCreated and detached in
 * onDestroyView. While it is attached, tapping the invite button passes the trimmed, non-empty
 * address to the presenter, which calls back showProgress, hideProgress, onSuccess or one of the
 * error handlers. Success shows a toast and closes the dialog.
 */
package com.ixrotix.hungrysd17.main.profile.invitefriends

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.main.profile.invitefriends.contract.InviteContract
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_invite_friends.*

@Route(path = "/app/fragment/invite_friends")
class InviteFragment : BaseDialogFragment(), InviteContract.View, Injectable {
    override fun hideProgress() {
        hideLoading()
    }

    override fun onNetError(error: NetException) {

        HungryError.showNetError(hostContext, error)

    }

    override fun onServerError(error: ServerException) {

        HungryError.showServerError(hostContext, error)

    }

    override fun showProgress() {
        showLoading()
    }

    override fun onSuccess() {
        showToast(R.string.send_successful, R.drawable.ic_successful_block)
        dismiss()
    }

    // Must be injected before onViewCreated attaches it; because it is lateinit, reading it
    // earlier throws.
    @Inject
    lateinit var presenter: InviteContract.Presenter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_invite_friends
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupListeners()

    }

    private fun setupListeners() {
        header_back.setOnClickListener {
            dismiss()
        }


        btn_invite_friends.setOnClickListener {
            val email = edt_invite_friends.text.toString().trim()

            // Blank input is ignored without feedback; for example "  " trims to empty and sends
            // nothing.
            if (!TextUtils.isEmpty(email)) {
                presenter.inviterFriendEmail(email)
            }
        }


    }
}
