/*
 * Account contract: sign-in, login, sign-up and password reset each return an RxJava Single, while
 * getAccount reads the current account synchronously and clearAllAccountInfo wipes it.
 */
package com.ixrotix.repo.login;

import com.ixrotix.repo.login.model.HungryAccount;
import com.ixrotix.repo.login.remote.AuthDataRequest;

import io.reactivex.Single;

public interface AccountDataSource {

    Single<HungryAccount> authDataSignIn(String areaId, AuthDataRequest request);

    Single<HungryAccount> parseLogin(String email, String password, String installationId);

    Single<HungryAccount> parseSignUp(String areaId, String email, String password, String referralEmail, String installationId);

    Single<Boolean> forgetPassword(String email);

    HungryAccount getAccount();

    void clearAllAccountInfo();


}
