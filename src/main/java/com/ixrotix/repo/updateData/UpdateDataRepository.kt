/*
 * Implements UpdateDataSource by forwarding each update to the injected remote source and
 * returning its Single<Boolean> as is, with no local state in between.
 */
package com.ixrotix.repo.updateData

import com.ixrotix.repo.updateData.model.UserUpdate
import com.ixrotix.repo.updateData.remote.UpdateDataRemoteSource

import io.reactivex.Single

class UpdateDataRepository(private val mRemote: UpdateDataRemoteSource) : UpdateDataSource {

    override fun updateUserArea(
        lunchAreaId: String?,
        dinnerAreaId: String?,
        nightSnackAreaId: String?
    ): Single<Boolean> {
        return mRemote.updateUserArea(
            lunchAreaId,
            dinnerAreaId,
            nightSnackAreaId
        )
    }

    override fun updateUserOpen(update: UserUpdate): Single<Boolean> {
       // The update object goes to the remote source unchanged.
       return  mRemote.updateUserOpen(update)
    }
}
