/*
 * Persists init data and user order days as JSON in a disk cache under two fixed keys, each at
 * slot INDEX_VALUE, and reads them back with Gson. The fetch methods of the shared interface
 * throw, because this class only caches. A save overwrites the previous entry, and a clear removes
 * the whole key.
 */
package com.ixrotix.repo.initdata.local

import com.google.gson.reflect.TypeToken
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.initdata.InitDataStore
import com.ixrotix.repo.initdata.model.InitData
import com.ixrotix.repo.initdata.model.UserOrderDay
import com.ixrotix.repo.util.DiskCacheUtils

import io.reactivex.Single

class InitDataLocalSource constructor(private val diskCacheUtils: DiskCacheUtils) : InitDataStore {

    override fun saveInit(init: InitData) {
        diskCacheUtils.putAsJson(KEY_INIT_DATA, INDEX_VALUE, init)
    }

    override fun getInitData(): InitData? {
        // If this lookup yields null, Gson's fromJson returns null, which is why the getters
        // return a nullable type.
        val userJson = diskCacheUtils[KEY_INIT_DATA, INDEX_VALUE]
        return JsonUtils.gson.fromJson(userJson, object : TypeToken<InitData>() {

        }.type)
    }

    override fun fetchInitData(mealMode: String, areaId: String?): Single<InitData> {
        // Fetches go through the remote source instead; InitDataRepository never calls this method
        // on the local store.
        throw UnsupportedOperationException("InitData local source not support the fun!")
    }

    override fun fetchUserOrderDayBaseOnArea(): Single<UserOrderDay>  {
        throw UnsupportedOperationException("InitData local source not support the fun!")
    }

    override fun getUserOrderDay(): UserOrderDay? {
        val userJson = diskCacheUtils[KEY_USER_ORDER_DAY, INDEX_VALUE]
        return JsonUtils.gson.fromJson(userJson, object : TypeToken<UserOrderDay>() {}.type)
    }

    override fun saveUserOrderDay(data: UserOrderDay) {
        diskCacheUtils.putAsJson(KEY_USER_ORDER_DAY, INDEX_VALUE, data)
    }

    override fun clearUserOrderDay() {
        diskCacheUtils.remove(KEY_USER_ORDER_DAY)
    }

    override fun clearInitInfo() {
        diskCacheUtils.remove(KEY_INIT_DATA)
    }



    companion object {
        const val INDEX_VALUE = 0

        const val KEY_INIT_DATA = "init_data"
        const val KEY_USER_ORDER_DAY = "user_order_day"

    }
}
