/*
 * Serves the groupon data source from the network API client. Each of the three calls takes the
 * Single from the client and maps the wrapped reply to its data with the matching toBean
 * converter. On any error, it passes the throwable through handleResponseError and emits what that
 * returns as a Single.error. Callers therefore see either the bare data object or the handled
 * error, never the response wrappers.
 */
package com.ixrotix.repo.groupon.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.groupon.GrouponDataSource
import com.ixrotix.repo.groupon.model.GrouponShareInfo

import io.reactivex.Single

class GrouponRemoteSource(private val mApiClient: GrouponApi) : GrouponDataSource {

    override fun fetchGroupOnHomePage(cityId: String, scheduleId: String?):
            Single<GrouponHomeData> {
        return mApiClient.fetchGroupOnHomePage(cityId, scheduleId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error(handleResponseError(it))
        }
    }

    override fun fetchVendorDetails(cityId: String, vendorId: String,
                                    grouponScheduleId: String): Single<VendorDetailsData> {
        return mApiClient.fetchVendorDetails(cityId, vendorId, grouponScheduleId).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error(handleResponseError(it))
        }
    }

    override fun parseGrouponShareInfo(grouponCode: String): Single<GrouponShareInfo> {
        return mApiClient.parseGrouponShareInfo(grouponCode).map {
            it.toBean()
        }.onErrorResumeNext {
            Single.error(handleResponseError(it))
        }
    }
}
