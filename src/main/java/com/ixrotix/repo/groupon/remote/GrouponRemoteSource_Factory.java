/*
 * Dagger factory that constructs GrouponRemoteSource over a GrouponApi; get resolves the API
 * provider each time and delegates to the static helper, so every get returns a new remote source.
 */
package com.ixrotix.repo.groupon.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrouponRemoteSource_Factory implements Factory<GrouponRemoteSource> {
  private final Provider<GrouponApi> mApiClientProvider;

  public GrouponRemoteSource_Factory(Provider<GrouponApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public GrouponRemoteSource get() {
    return newGrouponRemoteSource(mApiClientProvider.get());
  }

  public static GrouponRemoteSource_Factory create(Provider<GrouponApi> mApiClientProvider) {
    return new GrouponRemoteSource_Factory(mApiClientProvider);
  }

  public static GrouponRemoteSource newGrouponRemoteSource(GrouponApi mApiClient) {
    return new GrouponRemoteSource(mApiClient);
  }
}
