/*
 * Creates ForgotPasswordPresenter instances from two providers, one for the account data source
 * and one for the scheduler provider. Each get call asks both providers once and builds a new
 * presenter. create is a static shortcut for the constructor.
 */
package com.ixrotix.hungrysd17.account.forgotpassword.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

  public ForgotPasswordPresenter_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Arguments go in the constructor's order: data source first, schedulers second.
    return new ForgotPasswordPresenter(accountDataSourceProvider.get(), schedulerProviderProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    // Only wraps the providers; no presenter is built until get is called.
    return new ForgotPasswordPresenter_Factory(accountDataSourceProvider, schedulerProviderProvider);
  }
}
