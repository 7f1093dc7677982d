/*
 * Binds each address detail's name into the row's address text; a null list is replaced by an
 * empty one before reaching the base adapter.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.AddressDetail

class SearchDtdRegionAdapter(
    context: Context,
    layoutResId: Int,
    list: ArrayList<AddressDetail>?
) :
    MyBaseAdapter<AddressDetail>(context, layoutResId, list ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: AddressDetail) {
        helper.setText(R.id.address_text, item.name)
    }
}
