/*
 * Serves RechargeSource from the network. Each call asks RechargeApi for a reply and maps it to a
 * model with the matching toBean converter. Any failure is passed through handleResponseError and
 * re-emitted as an error.
 */
package com.ixrotix.repo.recharge.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.recharge.RechargeSource
import com.ixrotix.repo.recharge.model.PayRechargeMoney
import com.ixrotix.repo.recharge.model.Recharge
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest

import io.reactivex.Single

class RechargeRemoteSource(private val mApiClient: RechargeApi) : RechargeSource {

    /**
     * If Gson left a lateinit field unset, toBean throws inside map, so that failure also reaches
     * the error handler.
     */
    override fun getRechargeList(): Single<ArrayList<Recharge>> {
        return mApiClient.getRechargeList()
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun rechargeMoney(body: RechargeMoneyRequest): Single<PayRechargeMoney> {
        return mApiClient.rechargeMoney(body)
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun updateRechargeBeansStatus(beansHistoryId: String): Single<String> {
        return mApiClient.updateRechargeBeansStatus(beansHistoryId)
            .map { it.toBean() }
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }
}
