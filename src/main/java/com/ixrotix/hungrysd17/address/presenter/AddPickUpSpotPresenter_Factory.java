/*
 * Creates AddPickUpSpotPresenter instances from an address data source and a scheduler provider.
 * The constructor and the static create method both just store the two providers, and nothing is
 * resolved until get() runs.
 */
package com.ixrotix.hungrysd17.address.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.address.AddressDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPickUpSpotPresenter_Factory implements Factory<AddPickUpSpotPresenter> {
  private final Provider<AddressDataSource> addressDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public AddPickUpSpotPresenter_Factory(
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.addressDataSourceProvider = addressDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AddPickUpSpotPresenter get() {
    // Argument order must match the presenter constructor, with the data source first and the
    // scheduler second; a fresh presenter comes back on every call.
    return new AddPickUpSpotPresenter(
        addressDataSourceProvider.get(), schedulerProvider.get());
  }

  public static AddPickUpSpotPresenter_Factory create(
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new AddPickUpSpotPresenter_Factory(addressDataSourceProvider, schedulerProvider);
  }
}
