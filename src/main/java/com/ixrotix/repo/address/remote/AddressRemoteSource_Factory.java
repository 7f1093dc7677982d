/*
 * Dagger factory wiring an AddressApi into AddressRemoteSource; get() asks the provider for the
 * API on each call and builds a new source every time, while newAddressRemoteSource takes an
 * already built API.
 */
package com.ixrotix.repo.address.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRemoteSource_Factory implements Factory<AddressRemoteSource> {
  private final Provider<AddressApi> apiClientProvider;

  public AddressRemoteSource_Factory(Provider<AddressApi> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddressRemoteSource get() {
    return new AddressRemoteSource(apiClientProvider.get());
  }

  public static AddressRemoteSource_Factory create(Provider<AddressApi> apiClientProvider) {
    return new AddressRemoteSource_Factory(apiClientProvider);
  }

  public static AddressRemoteSource newAddressRemoteSource(AddressApi apiClient) {
    return new AddressRemoteSource(apiClient);
  }
}
