/*
 * Dagger factory that builds an AddressRepository from a remote source and a local store. get()
 * pulls a value from each provider on every call, so whether the dependencies are shared depends
 * on how those providers are scoped; the static newAddressRepository skips providers for callers
 * that already hold both pieces.
 */
package com.ixrotix.repo.address;

import com.ixrotix.repo.address.remote.AddressRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressRemoteSource> remoteProvider;

  private final Provider<AddressDataStore> localProvider;

  public AddressRepository_Factory(
      Provider<AddressRemoteSource> remoteProvider, Provider<AddressDataStore> localProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
  }

  @Override
  public AddressRepository get() {
    return new AddressRepository(remoteProvider.get(), localProvider.get());
  }

  public static AddressRepository_Factory create(
      Provider<AddressRemoteSource> remoteProvider, Provider<AddressDataStore> localProvider) {
    return new AddressRepository_Factory(remoteProvider, localProvider);
  }

  public static AddressRepository newAddressRepository(
      AddressRemoteSource remote, AddressDataStore local) {
    return new AddressRepository(remote, local);
  }
}
