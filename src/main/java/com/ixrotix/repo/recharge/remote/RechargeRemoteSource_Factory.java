/*
 * Supplies RechargeRemoteSource instances to Dagger. get() asks the stored provider for a
 * RechargeApi and passes it to newRechargeRemoteSource, which calls the constructor. Nothing is
 * cached, so each get() builds a new remote source and asks the provider again.
 */
package com.ixrotix.repo.recharge.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeRemoteSource_Factory implements Factory<RechargeRemoteSource> {
  private final Provider<RechargeApi> mApiClientProvider;

  public RechargeRemoteSource_Factory(Provider<RechargeApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public RechargeRemoteSource get() {
    return newRechargeRemoteSource(mApiClientProvider.get());
  }

  public static RechargeRemoteSource_Factory create(
      Provider<RechargeApi> mApiClientProvider) {
    return new RechargeRemoteSource_Factory(mApiClientProvider);
  }

  public static RechargeRemoteSource newRechargeRemoteSource(RechargeApi mApiClient) {
    return new RechargeRemoteSource(mApiClient);
  }
}
