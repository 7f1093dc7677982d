/*
 * Supplies RestaurantRemoteSource instances to Dagger. get() asks the stored provider for a
 * RestaurantApi and passes it to newRestaurantRemoteSource, which calls the constructor. Nothing
 * is cached, so each get() builds a new remote source and asks the provider again.
 */
package com.ixrotix.repo.restaurant.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantRemoteSource_Factory implements Factory<RestaurantRemoteSource> {
  private final Provider<RestaurantApi> mApiClientProvider;

  public RestaurantRemoteSource_Factory(Provider<RestaurantApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public RestaurantRemoteSource get() {
    return newRestaurantRemoteSource(mApiClientProvider.get());
  }

  public static RestaurantRemoteSource_Factory create(
      Provider<RestaurantApi> mApiClientProvider) {
    return new RestaurantRemoteSource_Factory(mApiClientProvider);
  }

  public static RestaurantRemoteSource newRestaurantRemoteSource(RestaurantApi mApiClient) {
    return new RestaurantRemoteSource(mApiClient);
  }
}
