/*
 * Combines a remote account source with a local disk cache. Sign-in, login and sign-up go to the
 * remote source, and on success the returned account is stored locally. Reading and clearing the
 * account use only the local copy. Password reset goes to the remote source alone and leaves the
 * cache untouched.
 */
package com.ixrotix.repo.login

import com.ixrotix.repo.login.local.AccountLocalSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.remote.AccountRemoteSource
import com.ixrotix.repo.login.remote.AuthDataRequest

import io.reactivex.Single

class AccountRepository(private val mRemote: AccountRemoteSource,
                        private val mLocal: AccountLocalSource
) : AccountDataSource {

    override fun authDataSignIn(areaId: String, authData: AuthDataRequest): Single<HungryAccount> {
        // The save runs inside the chain, after the remote Single succeeds and before the
        // subscriber sees the account. An error skips it, and nothing is saved until something
        // subscribes.
        return mRemote.authDataSignIn(areaId, authData)
                .doOnSuccess { account ->
                    account?.let { mLocal.saveAccount(it) }
                }
    }

    override fun clearAllAccountInfo() {
        mLocal.clearAllAccountInfo()
    }

    override fun forgetPassword(email: String): Single<Boolean> {
        return mRemote.forgetPassword(email)
    }

    override fun getAccount(): HungryAccount? {
        return mLocal.getAccount()
    }

    override fun parseLogin(email: String, password: String, installationId: String): Single<HungryAccount> {
        return mRemote.parseLogin(email, password, installationId)
                .doOnSuccess { account ->
                    account?.let { mLocal.saveAccount(it) }
                }
    }

    override fun parseSignUp(areaId: String, email: String, password: String, username: String?, installationId: String): Single<HungryAccount> {
        return mRemote.parseSignUp(areaId, email, password, username, installationId)
                .doOnSuccess { account ->
                    account?.let { mLocal.saveAccount(it) }
                }
    }

}
