/*
 * Fetches init data and user order days over the network through InitDataApi, unwraps each
 * response with toBean, and passes failures to handleResponseError. Only the reactive fetch
 * methods work here. The synchronous getters throw, so this source cannot answer them.
 */
package com.ixrotix.repo.initdata.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.initdata.model.InitData
import com.ixrotix.repo.initdata.model.UserOrderDay

import io.reactivex.Single

class InitDataRemoteSource(private val mApiClient: InitDataApi) : InitDataSource {

    override fun fetchInitData(mealMode: String, isPurePay: String?): Single<InitData> {
        return mApiClient.getInitData(mealMode, isPurePay)
            .map { it.toBean() }
            .onErrorResumeNext {
                // Every upstream error goes to handleResponseError, and the error it returns is
                // emitted in its place.
                Single.error(handleResponseError(it))
            }
    }

    override fun fetchUserOrderDayBaseOnArea(): Single<UserOrderDay> {
        return mApiClient.getUserOrderDayBaseOnArea()
            .map { it.toBean() }
            .onErrorResumeNext {
                Single.error(handleResponseError(it))
            }
    }

    override fun getInitData(): InitData {
        // This source does not serve synchronous reads; any call throws at once.
        throw UnsupportedOperationException("InitData remote source not support the fun!")
    }

    override fun getUserOrderDay(): UserOrderDay {
        throw UnsupportedOperationException("InitData remote source not support the fun!")
    }
}
