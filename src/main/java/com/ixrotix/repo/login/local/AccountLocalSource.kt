/*
 * Stores one account as JSON in a disk cache under a fixed key and index, and reads it back with
 * Gson. The sign-in, login, sign-up and password operations all throw here, so only saving,
 * reading and clearing are usable.
 */
package com.ixrotix.repo.login.local

import com.google.gson.reflect.TypeToken
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.login.AccountDataStore
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.remote.AuthDataRequest
import com.ixrotix.repo.util.DiskCacheUtils

import io.reactivex.Single

class AccountLocalSource constructor(private val diskCacheUtils: DiskCacheUtils): AccountDataStore {

    /**
     * These operations throw UnsupportedOperationException, so callers must send them to the
     * remote source, as AccountRepository does.
     */
    override fun authDataSignIn(areaId: String, authData: AuthDataRequest): Single<HungryAccount> {
        throw UnsupportedOperationException("Account local source not support auth data sign in!")
    }

    override fun clearAccountInfo() {
        diskCacheUtils.remove(KEY_ACCOUNT)
    }

    /**
     * Only one entry is ever stored, so clearing everything removes the same key that
     * clearAccountInfo removes.
     */
    override fun clearAllAccountInfo() {
        clearAccountInfo()
    }

    override fun forgetPassword(email: String): Single<Boolean> {
        throw UnsupportedOperationException("Account local source not support the fun!")
    }

    override fun getAccount(): HungryAccount? {
        val accountJson = diskCacheUtils.get(KEY_ACCOUNT, INDEX_VALUE)
        // The anonymous TypeToken subclass gives Gson the HungryAccount type to build from the
        // JSON that saveAccount writes.
        return JsonUtils.gson.fromJson(accountJson, object : TypeToken<HungryAccount>() {}.type)
    }

    override fun parseLogin(email: String, password: String, installationId: String): Single<HungryAccount> {
        throw UnsupportedOperationException("Account local source not support parse login!")
    }

    override fun parseSignUp(areaId: String, email: String, password: String, username: String?, installationId: String): Single<HungryAccount> {
        throw UnsupportedOperationException("Account local source not support parse sign up!")
    }

    override fun saveAccount(account: HungryAccount) {
        diskCacheUtils.putAsJson(KEY_ACCOUNT, INDEX_VALUE, account)
    }

    /**
     * saveAccount and getAccount must share this key and index, or a saved account could not be
     * read back.
     */
    companion object {
        const val KEY_ACCOUNT = "account"
        const val INDEX_VALUE = 0
    }

}
