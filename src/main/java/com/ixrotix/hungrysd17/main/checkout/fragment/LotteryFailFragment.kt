/*
 * Shows the lottery not-won popup for one LotteryAward. newInstance puts the award into the
 * arguments under "mLottery", and onAttach reads it back before any view exists. setupViews then
 * shows its content text and makes the close icon dismiss the popup, while onStart tints the
 * dialog window.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.order.model.LotteryAward

class LotteryFailFragment : BaseDialogFragment() {

    /**
     * Stays null if the arguments lack "mLottery", in which case the content text is left empty.
     */
    private var lottery: LotteryAward? = null

    companion object {
        fun newInstance(lottery: LotteryAward) : LotteryFailFragment {
            return LotteryFailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mLottery", lottery)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.popu_lottery_not_won
    }

    override fun isFragmentDialogStyle(): Boolean {
        return false
    }

    /**
     * Set here rather than at view creation, with safe calls so that a missing dialog or window
     * just skips the tint.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.dark_blue_grey_95)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
