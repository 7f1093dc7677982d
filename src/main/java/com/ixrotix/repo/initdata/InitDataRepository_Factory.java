/*
 * Builds InitDataRepository instances for Dagger by pairing a remote and a local init-data source.
 * get() pulls one of each from its providers on every call, so provider scoping decides whether
 * instances are shared. newInitDataRepository skips providers for callers that already hold both
 * sources.
 */
package com.ixrotix.repo.initdata;

import com.ixrotix.repo.initdata.local.InitDataLocalSource;
import com.ixrotix.repo.initdata.remote.InitDataRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitDataRepository_Factory implements Factory<InitDataRepository> {
  private final Provider<InitDataRemoteSource> mRemoteProvider;

  private final Provider<InitDataLocalSource> mLocalProvider;

  public InitDataRepository_Factory(Provider<InitDataRemoteSource> mRemoteProvider,
      Provider<InitDataLocalSource> mLocalProvider) {
    this.mRemoteProvider = mRemoteProvider;
    this.mLocalProvider = mLocalProvider;
  }

  @Override
  public InitDataRepository get() {
    // Remote is fetched before local, matching the constructor's argument order.
    return new InitDataRepository(mRemoteProvider.get(), mLocalProvider.get());
  }

  public static InitDataRepository_Factory create(Provider<InitDataRemoteSource> mRemoteProvider,
      Provider<InitDataLocalSource> mLocalProvider) {
    return new InitDataRepository_Factory(mRemoteProvider, mLocalProvider);
  }

  public static InitDataRepository newInitDataRepository(InitDataRemoteSource mRemote,
      InitDataLocalSource mLocal) {
    return new InitDataRepository(mRemote, mLocal);
  }
}
