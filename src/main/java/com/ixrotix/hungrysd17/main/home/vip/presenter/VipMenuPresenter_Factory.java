/*
 * Builds VipMenuPresenter instances for dependency injection. The constructor stores two
 * providers. Each get() call takes a home data source and a scheduler provider from them and
 * passes both to a new presenter.
 */
package com.ixrotix.hungrysd17.main.home.vip.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.home.HomeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipMenuPresenter_Factory implements Factory<VipMenuPresenter> {
  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public VipMenuPresenter_Factory(
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VipMenuPresenter get() {
    // Every call builds a separate presenter and queries both providers again, so whether
    // dependencies are shared depends on the providers' scoping.
    return new VipMenuPresenter(homeDataSourceProvider.get(), schedulerProvider.get());
  }

  public static VipMenuPresenter_Factory create(
      Provider<HomeDataSource> homeDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new VipMenuPresenter_Factory(homeDataSourceProvider, schedulerProvider);
  }
}
