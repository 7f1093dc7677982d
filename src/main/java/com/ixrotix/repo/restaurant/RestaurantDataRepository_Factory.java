/*
 * Builds RestaurantDataRepository instances for Dagger. get() pulls a RestaurantRemoteSource from
 * the stored provider and hands it to newRestaurantDataRepository, which calls the constructor. No
 * instance is kept, so every get() creates a new repository.
 */
package com.ixrotix.repo.restaurant;

import com.ixrotix.repo.restaurant.remote.RestaurantRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantDataRepository_Factory implements Factory<RestaurantDataRepository> {
  private final Provider<RestaurantRemoteSource> mRemoteProvider;

  public RestaurantDataRepository_Factory(Provider<RestaurantRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public RestaurantDataRepository get() {
    return newRestaurantDataRepository(mRemoteProvider.get());
  }

  public static RestaurantDataRepository_Factory create(
      Provider<RestaurantRemoteSource> mRemoteProvider) {
    return new RestaurantDataRepository_Factory(mRemoteProvider);
  }

  /**
   * Static, so get() uses it and a caller holding a remote source can also build the repository
   * directly.
   */
  public static RestaurantDataRepository newRestaurantDataRepository(
      RestaurantRemoteSource mRemote) {
    return new RestaurantDataRepository(mRemote);
  }
}
