/*
 * Builds a RegisterPresenter from an account data source and a scheduler provider, pulling both
 * from their providers at the moment get() is called rather than when the factory is made.
 */
package com.ixrotix.hungrysd17.account.register.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public RegisterPresenter_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Each call asks both providers again and returns a new presenter, so whether the two
    // dependencies are shared depends on how those providers are scoped.
    return new RegisterPresenter(
        accountDataSourceProvider.get(), schedulerProvider.get());
  }

  public static RegisterPresenter_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new RegisterPresenter_Factory(accountDataSourceProvider, schedulerProvider);
  }
}
