/*
 * Declares what the Dtd region screen shows, which SetDtdRegionPresenter fills: region lists,
 * Places predictions with the query as message, a fetched place, nearby addresses, and server or
 * network failures.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion

import com.ixrotix.basic.common.BaseContract
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.DtdRegion

interface SetDtdRegionContract {

    interface View : BaseContract.IView {
        fun showAddressList(addresses: ArrayList<AddressDetail>)

        fun showAddressDetail(addressDetail: AddressDetail)

        fun showServerException(exception: ServerException)

        fun showNetException(exception: NetException)

        fun showAddressDetails(addresses: ArrayList<AddressDetail>, message: String)

        fun showDtdRegions(regions: ArrayList<DtdRegion>)
    }

    /**
     * Declares nothing itself, so callers use SetDtdRegionPresenter's own methods.
     */
    interface Presenter : BaseContract.IPresenter<View>
}
