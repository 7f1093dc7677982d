/*
 * Produces AddressPresenter objects wired with the init data source, the address data source and a
 * scheduler provider. The three providers are kept as fields and only read inside get(), so the
 * factory itself can be built before those dependencies exist.
 */
package com.ixrotix.hungrysd17.address.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.initdata.InitDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<InitDataSource> initDataSourceProvider;

  private final Provider<AddressDataSource> addressDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public AddressPresenter_Factory(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.initDataSourceProvider = initDataSourceProvider;
    this.addressDataSourceProvider = addressDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AddressPresenter get() {
    // The three values are fetched in field order and passed positionally to the constructor; each
    // get() builds a separate presenter.
    return new AddressPresenter(
        initDataSourceProvider.get(), addressDataSourceProvider.get(), schedulerProvider.get());
  }

  public static AddressPresenter_Factory create(
      Provider<InitDataSource> initDataSourceProvider,
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new AddressPresenter_Factory(
        initDataSourceProvider, addressDataSourceProvider, schedulerProvider);
  }
}
