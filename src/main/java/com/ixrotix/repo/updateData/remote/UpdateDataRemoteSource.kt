/*
 * Calls the UpdateDataApi client and adapts each reply for the repository: a response is mapped to
 * Boolean with toBean, and any failure is replaced by the error that handleResponseError builds
 * from it. Both methods use this same chain.
 */
package com.ixrotix.repo.updateData.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.remote.toBean
import com.ixrotix.repo.updateData.UpdateDataSource
import com.ixrotix.repo.updateData.model.UserUpdate

import io.reactivex.Single

class UpdateDataRemoteSource(private val mApiClient: UpdateDataApi) : UpdateDataSource {
    /**
     * Each of the three area IDs may be null and is passed to the API as given, without checks
     * here.
     */
    override fun updateUserArea(lunchAreaId: String?, dinnerAreaId: String?, nightSnackAreaId: String?): Single<Boolean> {

        // Any error from the API call reaches subscribers through onError, as handleResponseError
        // translated it.
        return mApiClient.updateUserArea(lunchAreaId,dinnerAreaId,nightSnackAreaId)
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }

    }

    override fun updateUserOpen(update: UserUpdate): Single<Boolean> {
        return mApiClient.updateUserOpen(update)
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

}
