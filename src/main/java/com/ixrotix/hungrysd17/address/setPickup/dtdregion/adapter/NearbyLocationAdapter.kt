/*
 * Binds address results into list rows, giving the first row's title a primary-colour background
 * and the others a block colour, and appending an approximate distance from an optional origin to
 * each address. A null list is replaced by an empty one.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.ixrotix.basic.common.MyBaseAdapter
import com.ixrotix.basic.util.Utils
import com.ixrotix.hungrysd17.R
import com.ixrotix.repo.address.model.AddressDetail

class NearbyLocationAdapter(
    context: Context,
    layoutResId: Int,
    list: ArrayList<AddressDetail>?,
    private val origin: LatLng?
) :
    MyBaseAdapter<AddressDetail>(context, layoutResId, list ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: AddressDetail) {
        helper.setBackgroundColor(
            R.id.title_text,
            ContextCompat.getColor(
                mContext,
                if (helper.layoutPosition == 0) R.color.colorPrimary else R.color.block
            )
        )
        var distance = ""
        origin?.apply {
            // The distance is added only when an origin exists and the item has coordinates with
            // neither latitude nor longitude exactly zero; otherwise distance stays empty and the
            // address is shown alone.
            if (item.latLng != null && (item.latLng?.latitude != 0.0) && (item.latLng?.longitude != 0.0)) {
                val meters = SphericalUtil.computeDistanceBetween(this!!, item.latLng)
                distance = "（About ${Utils.formatMiles(meters.toFloat())}）"
            }
        }
        helper.setText(R.id.title_text, item.name)
            .setText(R.id.address_text, item.address + distance)
    }
}
