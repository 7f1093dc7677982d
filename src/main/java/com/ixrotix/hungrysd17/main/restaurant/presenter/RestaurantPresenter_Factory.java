/*
 * Produces RestaurantPresenter instances by keeping Providers for a RestaurantDataSource and a
 * BaseSchedulerProvider and combining their results in get().
 */
package com.ixrotix.hungrysd17.main.restaurant.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.restaurant.RestaurantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantPresenter_Factory implements Factory<RestaurantPresenter> {
    private final Provider<RestaurantDataSource> dataSourceProvider;

    private final Provider<BaseSchedulerProvider> schedulerProvider;

    public RestaurantPresenter_Factory(
            Provider<RestaurantDataSource> dataSourceProvider,
            Provider<BaseSchedulerProvider> schedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public RestaurantPresenter get() {
        // No caching happens here: every call constructs a new presenter, and whether the two
        // dependencies are shared is up to their Providers.
        return new RestaurantPresenter(dataSourceProvider.get(), schedulerProvider.get());
    }

    /**
     * Static helper equal to calling the constructor.
     */
    public static RestaurantPresenter_Factory create(
            Provider<RestaurantDataSource> dataSourceProvider,
            Provider<BaseSchedulerProvider> schedulerProvider) {
        return new RestaurantPresenter_Factory(dataSourceProvider, schedulerProvider);
    }
}
