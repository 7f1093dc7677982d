/*
 * Implements AccountDataSource over AccountApi network calls and serves only login, auth-data
 * sign-in, sign-up and password-reset requests. Each request maps the API response to its bean
 * form and turns any upstream error into handleResponseError's result, emitted as a Single error.
 * Reading or clearing stored account info is not supported here and throws
 * UnsupportedOperationException.
 */
package com.ixrotix.repo.login.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.home.remote.BooleanResponse
import com.ixrotix.repo.home.remote.toBean
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.HungryAccount

import io.reactivex.Single

class AccountRemoteSource(
    private val mApiClient: AccountApi
) : AccountDataSource {
    override fun clearAllAccountInfo() {
        throw UnsupportedOperationException("Account remote source not support clearing account info!")
    }

    override fun parseLogin(
        email: String,
        password: String,
        installationId: String
    ): Single<HungryAccount> {
        return mApiClient.parseLogin(email, password, installationId)
            .map(LoginResponse::toBean)
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun authDataSignIn(
        areaId: String,
        authData: AuthDataRequest
    ): Single<HungryAccount> {
        // The caller's request is copied into an InnerAuthDataRequest by toBean before it is sent.
        return mApiClient.authDataSignIn(
            areaId,
            authData.toBean()
        )
            .map(LoginResponse::toBean)
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun parseSignUp(
        areaId: String,
        email: String,
        password: String,
        nickname: String?,
        installationId: String
    ): Single<HungryAccount> {
        // nickname may be null and is handed to the API unchanged.
        return mApiClient.parseSignUp(
            areaId,
            email,
            password,
            nickname,
            installationId
        )
            .map(SignUpResponse::toBean)
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun forgetPassword(email: String): Single<Boolean> {
        return mApiClient.forgetPassword(email)
            .map(BooleanResponse::toBean)
            .onErrorResumeNext { Single.error(handleResponseError(it)) }
    }

    override fun getAccount(): HungryAccount {
        throw UnsupportedOperationException("Account remote source not support getting account info!")
    }
}
