/*
 * Supplies CheckoutPresenter objects to Dagger by holding three providers and combining their
 * values into a new presenter on each get(). Its dependency types match those of
 * CheckoutMultiplePresenter_Factory: init data, order data and a scheduler provider.
 */
package com.ixrotix.hungrysd17.main.checkout.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.order.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Factory<CheckoutPresenter> {
  /**
   * Read only inside get(), so the data source is resolved when a presenter is created, not when
   * the factory is.
   */
  private final Provider<InitDataSource> initDataSourceProvider;

  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CheckoutPresenter_Factory(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.initDataSourceProvider = initDataSourceProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Builds a fresh presenter on every call, with arguments in constructor order: init data,
    // order data, then scheduler.
    return new CheckoutPresenter(initDataSourceProvider.get(), orderDataSourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without calling any of them.
   */
  public static CheckoutPresenter_Factory create(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CheckoutPresenter_Factory(initDataSourceProvider, orderDataSourceProvider, schedulerProvider);
  }
}
