/*
 * Fulfils RechargeStore by passing every call and argument straight to the remote source and
 * returning its Single unchanged.
 */
package com.ixrotix.repo.recharge

import com.ixrotix.repo.recharge.model.PayRechargeMoney
import com.ixrotix.repo.recharge.model.Recharge
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest
import com.ixrotix.repo.recharge.remote.RechargeRemoteSource

import io.reactivex.Single

import java.util.ArrayList

/**
 * @param mRemote Recharge Remote Source
 */
class RechargeRepository(private val mRemote: RechargeRemoteSource) : RechargeStore {
    /**
     * Nothing is cached here, so each call asks the remote source again.
     */
    override fun getRechargeList(): Single<ArrayList<Recharge>> = mRemote.getRechargeList()

    override fun rechargeMoney(body: RechargeMoneyRequest): Single<PayRechargeMoney> =
        mRemote.rechargeMoney(body)

    /**
     * The id is forwarded unchecked, so empty input reaches the remote source.
     */
    override fun updateRechargeBeansStatus(beansHistoryId: String): Single<String> =
        mRemote.updateRechargeBeansStatus(beansHistoryId)
}
