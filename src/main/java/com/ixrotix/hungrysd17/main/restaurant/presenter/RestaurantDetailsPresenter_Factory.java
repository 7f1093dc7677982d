/*
 * Builds a new RestaurantDetailsPresenter each time get() is called, taking its data source and
 * scheduler provider from two stored Providers. The constructor and create only store those
 * Providers, so no dependency is resolved until get() runs.
 */
package com.ixrotix.hungrysd17.main.restaurant.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.restaurant.RestaurantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDetailsPresenter_Factory implements Factory<RestaurantDetailsPresenter> {
    private final Provider<RestaurantDataSource> dataSourceProvider;

    private final Provider<BaseSchedulerProvider> schedulerProvider;

    public RestaurantDetailsPresenter_Factory(
            Provider<RestaurantDataSource> dataSourceProvider,
            Provider<BaseSchedulerProvider> schedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RestaurantDetailsPresenter get() {
        // The data source is fetched before the scheduler provider, matching the constructor's
        // parameter order. Each get() returns a distinct presenter object.
        return new RestaurantDetailsPresenter(dataSourceProvider.get(), schedulerProvider.get());
    }

    public static RestaurantDetailsPresenter_Factory create(
            Provider<RestaurantDataSource> dataSourceProvider,
            Provider<BaseSchedulerProvider> schedulerProvider) {
        return new RestaurantDetailsPresenter_Factory(dataSourceProvider, schedulerProvider);
    }
}
