package com.ixrotix.repo.updateData

import com.ixrotix.repo.updateData.model.UserUpdate
import com.ixrotix.repo.updateData.remote.UpdateDataRemoteSource

import io.reactivex.Single

/**
 * Forwards every call unchanged to the remote source, with no caching or local fallback; null
 * arguments are passed through as-is.
 */
class UpdateDataRepository(private val mRemote: UpdateDataRemoteSource) : UpdateDataSource {

    override fun updateUserArea(
        zipCode: String?,
        city: String?,
        areaId: String?
    ): Single<Boolean> {
        return mRemote.updateUserArea(
            zipCode,
            city,
            areaId
        )
    }

    override fun updateUserOpen(update: UserUpdate): Single<Boolean> {
       return  mRemote.updateUserOpen(update)
    }
}
