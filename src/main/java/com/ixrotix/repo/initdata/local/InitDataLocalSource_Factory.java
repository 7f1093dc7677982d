/*
 * Supplies InitDataLocalSource objects to Dagger, each built around a DiskCacheUtils taken from
 * the injected provider at get() time.
 */
package com.ixrotix.repo.initdata.local;

import com.ixrotix.repo.util.DiskCacheUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitDataLocalSource_Factory implements Factory<InitDataLocalSource> {
  private final Provider<DiskCacheUtils> diskCacheUtilsProvider;

  public InitDataLocalSource_Factory(Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    this.diskCacheUtilsProvider = diskCacheUtilsProvider;
  }

  @Override
  public InitDataLocalSource get() {
    return new InitDataLocalSource(diskCacheUtilsProvider.get());
  }

  /**
   * Stores the provider without calling it, so no DiskCacheUtils is requested until get() runs.
   * newInitDataLocalSource instead takes an already built instance.
   */
  public static InitDataLocalSource_Factory create(
      Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    return new InitDataLocalSource_Factory(diskCacheUtilsProvider);
  }

  public static InitDataLocalSource newInitDataLocalSource(DiskCacheUtils diskCacheUtils) {
    return new InitDataLocalSource(diskCacheUtils);
  }
}
