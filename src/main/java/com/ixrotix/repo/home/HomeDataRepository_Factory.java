/*
 * Dagger factory for HomeDataRepository, which needs two dependencies, a HomeRemoteSource and an
 * AccountLocalSource. Both providers are stored by create, and each get resolves them and passes
 * them to the static helper, which constructs a new repository.
 */
package com.ixrotix.repo.home;

import com.ixrotix.repo.home.remote.HomeRemoteSource;
import com.ixrotix.repo.login.local.AccountLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDataRepository_Factory implements Factory<HomeDataRepository> {
  private final Provider<HomeRemoteSource> mRemoteProvider;

  private final Provider<AccountLocalSource> mAccountLocalProvider;

  public HomeDataRepository_Factory(
      Provider<HomeRemoteSource> mRemoteProvider,
      Provider<AccountLocalSource> mAccountLocalProvider) {
    this.mRemoteProvider = mRemoteProvider;
    this.mAccountLocalProvider = mAccountLocalProvider;
  }

  @Override
  public HomeDataRepository get() {
    // Both providers are resolved on each call, remote first and then account local, matching the
    // parameter order of the helper and the constructor.
    return newHomeDataRepository(mRemoteProvider.get(), mAccountLocalProvider.get());
  }

  public static HomeDataRepository_Factory create(
      Provider<HomeRemoteSource> mRemoteProvider,
      Provider<AccountLocalSource> mAccountLocalProvider) {
    return new HomeDataRepository_Factory(mRemoteProvider, mAccountLocalProvider);
  }

  public static HomeDataRepository newHomeDataRepository(
      HomeRemoteSource mRemote, AccountLocalSource mAccountLocal) {
    return new HomeDataRepository(mRemote, mAccountLocal);
  }
}
