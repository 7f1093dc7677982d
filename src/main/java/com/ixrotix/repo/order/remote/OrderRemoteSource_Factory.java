/*
 * Dagger factory producing an OrderRemoteSource from an OrderApi provider. get() resolves the
 * provider on every call and constructs a new source around the result.
 */
package com.ixrotix.repo.order.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
    private final Provider<OrderApi> mApiClientProvider;

    public OrderRemoteSource_Factory(Provider<OrderApi> mApiClientProvider) {
        this.mApiClientProvider = mApiClientProvider;
    }

    @Override
    public OrderRemoteSource get() {
        return new OrderRemoteSource(mApiClientProvider.get());
    }

    public static OrderRemoteSource_Factory create(Provider<OrderApi> apiClientProvider) {
        return new OrderRemoteSource_Factory(apiClientProvider);
    }

    /**
     * Static path for building a source from an API client already in hand, with no provider
     * lookup.
     */
    public static OrderRemoteSource newOrderRemoteSource(OrderApi apiClient) {
        return new OrderRemoteSource(apiClient);
    }
}
