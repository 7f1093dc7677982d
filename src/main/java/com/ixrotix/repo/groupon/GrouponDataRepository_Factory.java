/*
 * Dagger factory for GrouponDataRepository: create stores a GrouponRemoteSource provider, and each
 * get resolves that provider and passes the remote source to the static helper, which constructs a
 * new repository.
 */
package com.ixrotix.repo.groupon;

import com.ixrotix.repo.groupon.remote.GrouponRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrouponDataRepository_Factory implements Factory<GrouponDataRepository> {
  private final Provider<GrouponRemoteSource> mRemoteProvider;

  public GrouponDataRepository_Factory(Provider<GrouponRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public GrouponDataRepository get() {
    // Resolving here, not at construction, defers obtaining the remote source until a repository
    // is needed.
    return newGrouponDataRepository(mRemoteProvider.get());
  }

  public static GrouponDataRepository_Factory create(
      Provider<GrouponRemoteSource> mRemoteProvider) {
    return new GrouponDataRepository_Factory(mRemoteProvider);
  }

  public static GrouponDataRepository newGrouponDataRepository(GrouponRemoteSource mRemote) {
    return new GrouponDataRepository(mRemote);
  }
}
