/*
 * Shows the lottery winning popup, built and filled the same way as the not-won popup: the award
 * travels through arguments under "mLottery", is read in onAttach, and its content fills the popup
 * text. Its extra share button opens a ShareBottomDialogFragment for the award.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.order.model.LotteryAward

class LotterySuccessFragment : BaseDialogFragment() {

    private var lottery: LotteryAward? = null

    companion object {
        fun newInstance(lottery: LotteryAward) : LotterySuccessFragment {
            return LotterySuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mLottery", lottery)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.popu_lottery_winning
    }

    override fun isFragmentDialogStyle(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so setupViews sees the award that newInstance
        // stored.
        lottery = arguments?.getParcelable("mLottery")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        view!!.findViewById<TextView>(R.id.tv_popu_content).text = lottery?.content
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Null award fields fall back to an empty award type, a fixed store link and 0.0; the
        // share sheet goes on childFragmentManager so it belongs to this popup.
        view!!.findViewById<Button>(R.id.btn_popu_share_app).setOnClickListener {
            ShareBottomDialogFragment.newInstance(lottery?.awardType ?: "",
                    lottery?.shareLink ?: "https://play.google.com/store/apps/details?id=com.ixrotix.hungrysd17",
                    lottery?.number ?: 0.0)
                    .show(childFragmentManager, "ShareBottomDialogFragment")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
