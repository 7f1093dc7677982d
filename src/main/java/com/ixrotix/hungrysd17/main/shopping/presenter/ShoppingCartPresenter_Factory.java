/*
 * Supplies ShoppingCartPresenter instances to Dagger. The factory holds two providers, and on each
 * get call it asks both for a dependency and passes them to the presenter constructor. The static
 * create method is an alternative to calling the constructor.
 */
package com.ixrotix.hungrysd17.main.shopping.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.order.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

  public ShoppingCartPresenter_Factory(Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Builds a new presenter on every call instead of caching one. The order data source is fetched
   * first and the scheduler provider second, matching the constructor's parameter order.
   */
  @Override
  public ShoppingCartPresenter get() {
    return new ShoppingCartPresenter(
        orderDataSourceProvider.get(), schedulerProviderProvider.get());
  }

  public static ShoppingCartPresenter_Factory create(
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    return new ShoppingCartPresenter_Factory(orderDataSourceProvider, schedulerProviderProvider);
  }
}
