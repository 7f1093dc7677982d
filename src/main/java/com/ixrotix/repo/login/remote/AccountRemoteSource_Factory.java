/*
 * Supplies AccountRemoteSource objects to Dagger, each wrapping the AccountApi client the provider
 * returns at get() time.
 */
package com.ixrotix.repo.login.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRemoteSource_Factory implements Factory<AccountRemoteSource> {
  private final Provider<AccountApi> mApiClientProvider;

  public AccountRemoteSource_Factory(Provider<AccountApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public AccountRemoteSource get() {
    return new AccountRemoteSource(mApiClientProvider.get());
  }

  /**
   * Wraps the provider without invoking it. newAccountRemoteSource accepts a ready AccountApi and
   * returns a new source on each call.
   */
  public static AccountRemoteSource_Factory create(Provider<AccountApi> mApiClientProvider) {
    return new AccountRemoteSource_Factory(mApiClientProvider);
  }

  public static AccountRemoteSource newAccountRemoteSource(AccountApi mApiClient) {
    return new AccountRemoteSource(mApiClient);
  }
}
