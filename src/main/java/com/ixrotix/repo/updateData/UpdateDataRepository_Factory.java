/*
 * Builds UpdateDataRepository instances for Dagger. get() asks the stored provider for an
 * UpdateDataRemoteSource and passes it to newUpdateDataRepository, which calls the constructor. No
 * instance is kept, so every get() creates a new repository.
 */
package com.ixrotix.repo.updateData;

import com.ixrotix.repo.updateData.remote.UpdateDataRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDataRepository_Factory implements Factory<UpdateDataRepository> {
  private final Provider<UpdateDataRemoteSource> mRemoteProvider;

  public UpdateDataRepository_Factory(Provider<UpdateDataRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public UpdateDataRepository get() {
    return newUpdateDataRepository(mRemoteProvider.get());
  }

  public static UpdateDataRepository_Factory create(
      Provider<UpdateDataRemoteSource> mRemoteProvider) {
    return new UpdateDataRepository_Factory(mRemoteProvider);
  }

  /**
   * Static, so get() uses it and a caller holding a remote source can also build the repository
   * directly.
   */
  public static UpdateDataRepository newUpdateDataRepository(UpdateDataRemoteSource mRemote) {
    return new UpdateDataRepository(mRemote);
  }
}
