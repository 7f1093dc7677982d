/*
 * Builds RestaurantPresenter objects for Dagger from a restaurant data source provider and a
 * scheduler provider. get() resolves both and constructs the presenter. create() offers a static
 * way to make the factory from the same providers.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.restaurant.RestaurantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantPresenter_Factory implements Factory<RestaurantPresenter> {
  /**
   * Queried only in get(), not when the factory is constructed.
   */
  private final Provider<RestaurantDataSource> restaurantDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RestaurantPresenter_Factory(
      Provider<RestaurantDataSource> restaurantDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.restaurantDataSourceProvider = restaurantDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RestaurantPresenter get() {
    // Builds a new presenter on every call, with arguments in constructor order: data source, then
    // scheduler provider.
    return new RestaurantPresenter(restaurantDataSourceProvider.get(), schedulerProvider.get());
  }

  public static RestaurantPresenter_Factory create(
      Provider<RestaurantDataSource> restaurantDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RestaurantPresenter_Factory(restaurantDataSourceProvider, schedulerProvider);
  }
}
