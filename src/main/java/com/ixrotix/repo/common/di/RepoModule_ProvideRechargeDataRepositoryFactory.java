/*
 * Yields a RechargeSource for Dagger through RepoModule.provideRechargeDataRepository, which takes
 * a Context and an AccountDataSource. Construction only records the module and the providers. get
 * resolves the providers and calls the module each time, while the static proxy takes resolved
 * values directly.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.recharge.RechargeSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideRechargeDataRepositoryFactory implements Factory<RechargeSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideRechargeDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public RechargeSource get() {
    // Context first, then the account source, then the module call; a null result makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRechargeDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideRechargeDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideRechargeDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  /**
   * Lets a caller run the module method without providers, under the same null rule as get.
   */
  public static RechargeSource proxyProvideRechargeDataRepository(RepoModule instance, Context context,
      AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideRechargeDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
