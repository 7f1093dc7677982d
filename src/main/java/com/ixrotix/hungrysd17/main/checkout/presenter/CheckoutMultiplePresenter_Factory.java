/*
 * Builds CheckoutMultiplePresenter objects for Dagger. The factory keeps three providers. On each
 * get() it asks every provider for a value and passes the three values to the presenter
 * constructor in a fixed order. create() is a static way to build the factory from the same three
 * providers.
 */
package com.ixrotix.hungrysd17.main.checkout.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.order.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutMultiplePresenter_Factory
    implements Factory<CheckoutMultiplePresenter> {
  private final Provider<InitDataSource> initDataSourceProvider;

  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CheckoutMultiplePresenter_Factory(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.initDataSourceProvider = initDataSourceProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckoutMultiplePresenter get() {
    // Each call constructs a new presenter. Argument order must match the constructor: init data
    // source, then order data source, then scheduler provider.
    return new CheckoutMultiplePresenter(initDataSourceProvider.get(), orderDataSourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored, not queried, until get() runs.
   */
  public static CheckoutMultiplePresenter_Factory create(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CheckoutMultiplePresenter_Factory(initDataSourceProvider, orderDataSourceProvider, schedulerProvider);
  }
}
