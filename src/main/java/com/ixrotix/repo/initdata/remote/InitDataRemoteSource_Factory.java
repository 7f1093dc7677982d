/*
 * Supplies InitDataRemoteSource objects to Dagger, each wrapping an InitDataApi client obtained
 * from the provider when get() is called.
 */
package com.ixrotix.repo.initdata.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitDataRemoteSource_Factory implements Factory<InitDataRemoteSource> {
  private final Provider<InitDataApi> mApiClientProvider;

  public InitDataRemoteSource_Factory(Provider<InitDataApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public InitDataRemoteSource get() {
    return new InitDataRemoteSource(mApiClientProvider.get());
  }

  /**
   * Only wraps the provider without calling it. The static newInitDataRemoteSource builds directly
   * from a client the caller already has.
   */
  public static InitDataRemoteSource_Factory create(Provider<InitDataApi> mApiClientProvider) {
    return new InitDataRemoteSource_Factory(mApiClientProvider);
  }

  public static InitDataRemoteSource newInitDataRemoteSource(InitDataApi mApiClient) {
    return new InitDataRemoteSource(mApiClient);
  }
}
