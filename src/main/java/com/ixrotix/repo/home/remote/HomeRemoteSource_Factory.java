/*
 * Dagger factory that wraps a HomeApi provider; each get resolves the API and hands it to the
 * static helper, which returns a newly constructed HomeRemoteSource.
 */
package com.ixrotix.repo.home.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRemoteSource_Factory implements Factory<HomeRemoteSource> {
  private final Provider<HomeApi> mApiClientProvider;

  public HomeRemoteSource_Factory(Provider<HomeApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public HomeRemoteSource get() {
    return newHomeRemoteSource(mApiClientProvider.get());
  }

  public static HomeRemoteSource_Factory create(Provider<HomeApi> mApiClientProvider) {
    return new HomeRemoteSource_Factory(mApiClientProvider);
  }

  public static HomeRemoteSource newHomeRemoteSource(HomeApi mApiClient) {
    return new HomeRemoteSource(mApiClient);
  }
}
