/*
 * Supplies AccountLocalSource objects to Dagger, each constructed over the DiskCacheUtils the
 * provider yields on that get() call.
 */
package com.ixrotix.repo.login.local;

import com.ixrotix.repo.util.DiskCacheUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountLocalSource_Factory implements Factory<AccountLocalSource> {
  private final Provider<DiskCacheUtils> diskCacheUtilsProvider;

  public AccountLocalSource_Factory(Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    this.diskCacheUtilsProvider = diskCacheUtilsProvider;
  }

  @Override
  public AccountLocalSource get() {
    return new AccountLocalSource(diskCacheUtilsProvider.get());
  }

  /**
   * The provider is not called until get(). newAccountLocalSource builds straight from an existing
   * DiskCacheUtils without going through a provider.
   */
  public static AccountLocalSource_Factory create(Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    return new AccountLocalSource_Factory(diskCacheUtilsProvider);
  }

  public static AccountLocalSource newAccountLocalSource(DiskCacheUtils diskCacheUtils) {
    return new AccountLocalSource(diskCacheUtils);
  }
}
