/*
 * Supplies MainPresenter instances to dependency injection. It holds providers for account data,
 * address data and schedulers. get() draws one value from each provider and builds a presenter
 * from them. The static create() is an alternative to calling the constructor.
 */
package com.ixrotix.hungrysd17.main.main.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<AddressDataSource> addressDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public MainPresenter_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.addressDataSourceProvider = addressDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MainPresenter get() {
    // Nothing is cached here, so each call yields a new presenter. The arguments follow the
    // constructor's order: account source, address source, then scheduler provider.
    return new MainPresenter(
        accountDataSourceProvider.get(),
        addressDataSourceProvider.get(),
        schedulerProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<AddressDataSource> addressDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new MainPresenter_Factory(
        accountDataSourceProvider, addressDataSourceProvider, schedulerProvider);
  }
}
