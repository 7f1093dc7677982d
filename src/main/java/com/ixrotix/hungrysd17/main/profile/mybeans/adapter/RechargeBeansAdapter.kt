/*
 * Binds each Recharge offer to a row that shows the price paid and the beans it yields, which is
 * the original amount plus a bonus of originNumber times presentRate.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.recharge.model.Recharge
import java.util.ArrayList

class RechargeBeansAdapter(context: Context, layoutResId: Int, data: ArrayList<Recharge>) : MyBaseAdapter<Recharge>(context, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Recharge) {
        // The price is originNumber divided by 100, so 500 shows as "5.0"; with presentRate 1 the
        // next line shows 1000 beans and 10.
        helper.setText(R.id.tv_beans_recharge_original, mContext.getString(R.string.beans_recharge_buy_n_get, "${item.originNumber.toDouble().div(100)}"))
        helper.setText(R.id.tv_beans_recharge_after, mContext.getString(R.string.beans_recharge_n_beans_n,
                "${(item.originNumber.plus(item.originNumber.times(item.presentRate))).toInt()}",
                "${(item.originNumber.plus(item.originNumber.times(item.presentRate))).toDouble().div(100).toInt()}"))
    }
}
