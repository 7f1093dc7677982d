/*
 * Supplies UpdateDataRemoteSource instances to Dagger. get() asks the stored provider for an
 * UpdateDataApi and passes it to newUpdateDataRemoteSource, which calls the constructor. Nothing
 * is cached, so each get() builds a new remote source and asks the provider again.
 */
package com.ixrotix.repo.updateData.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataRemoteSource_Factory implements Factory<UpdateDataRemoteSource> {
  private final Provider<UpdateDataApi> mApiClientProvider;

  public UpdateDataRemoteSource_Factory(Provider<UpdateDataApi> mApiClientProvider) {
    this.mApiClientProvider = mApiClientProvider;
  }

  @Override
  public UpdateDataRemoteSource get() {
    return newUpdateDataRemoteSource(mApiClientProvider.get());
  }

  public static UpdateDataRemoteSource_Factory create(
      Provider<UpdateDataApi> mApiClientProvider) {
    return new UpdateDataRemoteSource_Factory(mApiClientProvider);
  }

  public static UpdateDataRemoteSource newUpdateDataRemoteSource(UpdateDataApi mApiClient) {
    return new UpdateDataRemoteSource(mApiClient);
  }
}
