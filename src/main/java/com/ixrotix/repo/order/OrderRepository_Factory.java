/*
 * Dagger factory that builds an OrderRepository from a provider of OrderRemoteSource. Each get()
 * call asks the provider for a source and wraps it in a newly constructed repository.
 */
package com.ixrotix.repo.order;

import com.ixrotix.repo.order.remote.OrderRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
    private final Provider<OrderRemoteSource> mRemoteProvider;

    public OrderRepository_Factory(Provider<OrderRemoteSource> mRemoteProvider) {
        this.mRemoteProvider = mRemoteProvider;
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(mRemoteProvider.get());
    }

    public static OrderRepository_Factory create(Provider<OrderRemoteSource> remoteProvider) {
        return new OrderRepository_Factory(remoteProvider);
    }

    /**
     * Static path that skips the provider, for callers already holding a remote source.
     */
    public static OrderRepository newOrderRepository(OrderRemoteSource remote) {
        return new OrderRepository(remote);
    }
}
