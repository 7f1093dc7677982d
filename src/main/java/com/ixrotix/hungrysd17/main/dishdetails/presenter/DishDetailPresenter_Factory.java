/*
 * Builds DishDetailPresenter instances for Dagger from a HomeDataSource and a
 * BaseSchedulerProvider taken from the two stored providers. The static create method is a
 * shortcut to the constructor. get resolves both providers on every call, so each call returns a
 * new presenter.
 */
package com.ixrotix.hungrysd17.main.dishdetails.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.home.HomeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DishDetailPresenter_Factory implements Factory<DishDetailPresenter> {
  private final Provider<HomeDataSource> homeDataSourceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public DishDetailPresenter_Factory(Provider<HomeDataSource> homeDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
      this.homeDataSourceProvider = homeDataSourceProvider;
      this.schedulerProvider = schedulerProvider;
  }
  @Override
  public DishDetailPresenter get() {
    return new DishDetailPresenter(homeDataSourceProvider.get(), schedulerProvider.get());
  }

  public static DishDetailPresenter_Factory create(Provider<HomeDataSource> homeDataSourceProvider,
       Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DishDetailPresenter_Factory(homeDataSourceProvider, schedulerProvider);
  }
}
