/*
 * Wraps a remote source and a local disk store so that each successful network fetch of init data
 * or user order days is written to the local cache before subscribers receive it. The plain
 * getters read only that cache, so they reflect the last stored fetch.
 */
package com.ixrotix.repo.initdata

import com.ixrotix.repo.initdata.local.InitDataLocalSource
import com.ixrotix.repo.initdata.model.InitData
import com.ixrotix.repo.initdata.model.UserOrderDay
import com.ixrotix.repo.initdata.remote.InitDataRemoteSource

import io.reactivex.Single

class InitDataRepository(
        private val mRemote: InitDataRemoteSource,
        private val mLocal: InitDataLocalSource) : InitDataSource {
    override fun fetchInitData(mealMode: String, areaId: String?): Single<InitData> {
        // doOnSuccess runs the save before the value reaches downstream subscribers; an error
        // skips it, leaving the previously cached entry untouched.
        return mRemote.fetchInitData(mealMode, areaId)
                .doOnSuccess { initData ->
                    initData?.let { mLocal.saveInit(it) }
                }
    }

    override fun getInitData(): InitData? {
        return mLocal.getInitData()
    }

    override fun fetchUserOrderDayBaseOnArea(): Single<UserOrderDay> {
        return mRemote.fetchUserOrderDayBaseOnArea()
                .doOnSuccess { userOrderDay -> userOrderDay?.let { mLocal.saveUserOrderDay(it) } }
    }

    override fun getUserOrderDay(): UserOrderDay? {
        return mLocal.getUserOrderDay()
    }
}
