/*
 * Dagger factory that builds DiscoverRepository from a provided DiscoverRemoteSource; each get
 * call resolves the provider and passes the result to the static helper, which constructs a fresh
 * repository.
 */
package com.ixrotix.repo.discover;

import com.ixrotix.repo.discover.remote.DiscoverRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverRepository_Factory implements Factory<DiscoverRepository> {
  private final Provider<DiscoverRemoteSource> mRemoteProvider;

  public DiscoverRepository_Factory(Provider<DiscoverRemoteSource> mRemoteProvider) {
    this.mRemoteProvider = mRemoteProvider;
  }

  @Override
  public DiscoverRepository get() {
    // The provider is resolved here, not in the constructor, so the remote source is obtained only
    // when a repository is requested.
    return newDiscoverRepository(mRemoteProvider.get());
  }

  public static DiscoverRepository_Factory create(Provider<DiscoverRemoteSource> mRemoteProvider) {
    return new DiscoverRepository_Factory(mRemoteProvider);
  }

  public static DiscoverRepository newDiscoverRepository(DiscoverRemoteSource mRemote) {
    return new DiscoverRepository(mRemote);
  }
}
