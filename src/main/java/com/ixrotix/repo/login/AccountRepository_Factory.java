/*
 * Builds AccountRepository instances for Dagger from a remote and a local account source, drawing
 * one of each from its providers whenever get() runs. Whether those sources are shared depends on
 * how the providers are scoped.
 */
package com.ixrotix.repo.login;

import com.ixrotix.repo.login.local.AccountLocalSource;
import com.ixrotix.repo.login.remote.AccountRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountRemoteSource> mRemoteProvider;

  private final Provider<AccountLocalSource> mLocalProvider;

  public AccountRepository_Factory(Provider<AccountRemoteSource> mRemoteProvider,
      Provider<AccountLocalSource> mLocalProvider) {
    this.mRemoteProvider = mRemoteProvider;
    this.mLocalProvider = mLocalProvider;
  }

  @Override
  public AccountRepository get() {
    return new AccountRepository(mRemoteProvider.get(), mLocalProvider.get());
  }

  /**
   * Wraps both providers without calling either. newAccountRepository is the direct path when both
   * sources already exist.
   */
  public static AccountRepository_Factory create(
      Provider<AccountRemoteSource> mRemoteProvider, Provider<AccountLocalSource> mLocalProvider) {
    return new AccountRepository_Factory(mRemoteProvider, mLocalProvider);
  }

  public static AccountRepository newAccountRepository(AccountRemoteSource mRemote,
      AccountLocalSource mLocal) {
    return new AccountRepository(mRemote, mLocal);
  }
}
