/*
 * Builds an OrderPresenter for Dagger from two Providers. Each Provider is asked for a value only
 * when get() runs, and nothing is cached between calls.
 */
package com.ixrotix.hungrysd17.main.order.list.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.order.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private final Provider<OrderDataSource> orderDataSourceProvider;
    private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

    public OrderPresenter_Factory(Provider<OrderDataSource> orderDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProviderProvider) {
        this.orderDataSourceProvider = orderDataSourceProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public OrderPresenter get() {
        // Each call makes a new presenter from whatever the two Providers return at that moment,
        // passed in the constructor's order: data source first, then scheduler provider.
        return new OrderPresenter(this.orderDataSourceProvider.get(), this.schedulerProviderProvider.get());
    }

    /**
     * Works the same as the constructor; no Provider is called until get().
     */
    public static OrderPresenter_Factory create(Provider<OrderDataSource> orderDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProviderProvider) {
        return new OrderPresenter_Factory(orderDataSourceProvider, schedulerProviderProvider);
    }
}
