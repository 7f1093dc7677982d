/*
 * Binds a list of membership-type rows, giving the selected row a white background and the others
 * a transparent one. Each row's title comes from HungryUiUtil for its type. selectType sets the
 * selection flag on every row by position and then rebinds the whole list.
 */
package com.ixrotix.hungrysd17.main.home.vip.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.memberVip.model.MembershipType

class VipMenuTypeAdapter(context: Context, layoutResId: Int, data: List<VipMenuTypeHolder>) : MyBaseAdapter<VipMenuTypeHolder>(context, layoutResId, data) {

    /**
     * Holds the type from the last in-range selectType call. It stays null until then.
     */
    private var selectedType: MembershipType? = null

    override fun convert(helper: BaseViewHolder, item: VipMenuTypeHolder) {
        helper.setBackgroundRes(R.id.tv_vip_menu_title, if (item.isSelected()) R.color.white else R.color.transparent)
        helper.setText(R.id.tv_vip_menu_title, HungryUiUtil.membershipTitle(mContext, item.getType()))
    }

    /**
     * Returns the type at position. For a position outside 0 until size, every row is deselected
     * and the previous selectedType is returned unchanged.
     */
    fun selectType(position: Int): MembershipType? {
        val dataSize: Int = data.size
        for (i: Int in 0 until dataSize) {
            if (position == i) {
                this.selectedType = data[position].getType()
                data[i].setSelected(true)
            } else {
                data[i].setSelected(false)
            }
        }
        // Every row's flag may have changed, so all rows are rebound.
        notifyDataSetChanged()
        return this.selectedType
    }
}
