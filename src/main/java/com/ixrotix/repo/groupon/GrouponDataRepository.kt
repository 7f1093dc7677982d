/*
 * Implements GrouponDataSource by handing each call straight to GrouponRemoteSource with the same
 * arguments. The remote Single comes back unchanged, so nothing is cached, combined or transformed
 * at this layer.
 */
package com.ixrotix.repo.groupon

import com.ixrotix.repo.groupon.model.GrouponShareInfo
import com.ixrotix.repo.groupon.remote.GrouponHomeData
import com.ixrotix.repo.groupon.remote.GrouponRemoteSource
import com.ixrotix.repo.groupon.remote.VendorDetailsData

import io.reactivex.Single

class GrouponDataRepository(
    private val mRemote: GrouponRemoteSource
) : GrouponDataSource {

    /**
     * grouponScheduleId may be null here, unlike in fetchVendorDetails, and is forwarded as is.
     */
    override fun fetchGroupOnHomePage(
        cityId: String,
        grouponScheduleId: String?
    ): Single<GrouponHomeData> {
        return mRemote.fetchGroupOnHomePage(cityId, grouponScheduleId)
    }

    override fun fetchVendorDetails(
        cityId: String,
        vendorId: String,
        grouponScheduleId: String
    ): Single<VendorDetailsData> {
        return mRemote.fetchVendorDetails(
            cityId,
            vendorId,
            grouponScheduleId
        )
    }

    override fun parseGrouponShareInfo(grouponCode: String): Single<GrouponShareInfo> {
        return mRemote.parseGrouponShareInfo(grouponCode)
    }
}
