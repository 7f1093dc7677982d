/*
 * Creates LoginPresenter instances from three providers: the global repository, the account data
 * source and the scheduler provider. Each get call pulls one value from each provider and calls
 * the constructor. Scoping is left to the providers.
 */
package com.ixrotix.hungrysd17.account.login.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

  public LoginPresenter_Factory(Provider<GlobalRepository> globalRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LoginPresenter get() {
    // Argument order must match the LoginPresenter constructor: repository, data source,
    // schedulers; swapping two providers of distinct types would fail to compile.
    return new LoginPresenter(globalRepositoryProvider.get(), accountDataSourceProvider.get(), schedulerProviderProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<GlobalRepository> globalRepositoryProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProviderProvider) {
    // Stores the providers only; nothing is resolved until get runs.
    return new LoginPresenter_Factory(globalRepositoryProvider, accountDataSourceProvider, schedulerProviderProvider);
  }
}
