/*
 * Builds RechargeRepository instances for Dagger. get() asks the stored provider for a
 * RechargeRemoteSource and passes it to the static newRechargeRepository, which calls the
 * constructor. Nothing is cached, so each get() makes a new repository and asks the provider
 * again.
 */
package com.ixrotix.repo.recharge;

import com.ixrotix.repo.recharge.remote.RechargeRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeRepository_Factory implements Factory<RechargeRepository> {
  private final Provider<RechargeRemoteSource> mRemoteProvider;

  public RechargeRepository_Factory(Provider<RechargeRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public RechargeRepository get() {
    return newRechargeRepository(mRemoteProvider.get());
  }

  public static RechargeRepository_Factory create(
      Provider<RechargeRemoteSource> mRemoteProvider) {
    return new RechargeRepository_Factory(mRemoteProvider);
  }

  /**
   * Static, so code that already holds a RechargeRemoteSource can build the repository without
   * going through a provider.
   */
  public static RechargeRepository newRechargeRepository(RechargeRemoteSource mRemote) {
    return new RechargeRepository(mRemote);
  }
}
