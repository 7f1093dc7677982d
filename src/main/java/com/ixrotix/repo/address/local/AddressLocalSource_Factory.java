/*
 * Dagger factory for AddressLocalSource, whose only dependency is a DiskCacheUtils. get() asks the
 * provider each time it is called and wraps the result in a new source; create() builds the
 * factory, while newAddressLocalSource() skips providers entirely.
 */
package com.ixrotix.repo.address.local;

import com.ixrotix.repo.util.DiskCacheUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressLocalSource_Factory implements Factory<AddressLocalSource> {
  private final Provider<DiskCacheUtils> diskCacheUtilsProvider;

  public AddressLocalSource_Factory(Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    this.diskCacheUtilsProvider = diskCacheUtilsProvider;
  }

  @Override
  public AddressLocalSource get() {
    return new AddressLocalSource(diskCacheUtilsProvider.get());
  }

  public static AddressLocalSource_Factory create(
      Provider<DiskCacheUtils> diskCacheUtilsProvider) {
    return new AddressLocalSource_Factory(diskCacheUtilsProvider);
  }

  public static AddressLocalSource newAddressLocalSource(DiskCacheUtils diskCacheUtils) {
    return new AddressLocalSource(diskCacheUtils);
  }
}
