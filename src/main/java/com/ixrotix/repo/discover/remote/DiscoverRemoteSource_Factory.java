/*
 * Dagger factory that creates DiscoverRemoteSource around a DiscoverApi; get resolves the API
 * provider on every call and hands it to the static helper, so each call builds a new remote
 * source.
 */
package com.ixrotix.repo.discover.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverRemoteSource_Factory implements Factory<DiscoverRemoteSource> {
  private final Provider<DiscoverApi> mApiClientProvider;

  public DiscoverRemoteSource_Factory(Provider<DiscoverApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public DiscoverRemoteSource get() {
    return newDiscoverRemoteSource(mApiClientProvider.get());
  }

  public static DiscoverRemoteSource_Factory create(Provider<DiscoverApi> mApiClientProvider) {
    return new DiscoverRemoteSource_Factory(mApiClientProvider);
  }

  public static DiscoverRemoteSource newDiscoverRemoteSource(DiscoverApi mApiClient) {
    return new DiscoverRemoteSource(mApiClient);
  }
}
