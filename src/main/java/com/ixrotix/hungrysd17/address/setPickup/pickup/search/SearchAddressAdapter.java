/*
 * Binds each AddressDetail to a list row's address_text view.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotix.basic.common.MyBaseAdapter;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.repo.address.model.AddressDetail;

import java.util.List;

public class SearchAddressAdapter extends MyBaseAdapter<AddressDetail> {
    /**
     * Kept so convert can resolve the suffix string from resources.
     */
    private Context context;

    public SearchAddressAdapter(Context context, int layoutResId, List<AddressDetail> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDetail item) {
        // Items with a non-null service location get the served_location_suffix string appended
        // after a space; all others show the bare address.
        String text = item.getServiceLocation() != null ? item.getAddress() + " " + context.getString(R.string.served_location_suffix) : item.getAddress();
        helper.setText(R.id.address_text, text);

    }
}
