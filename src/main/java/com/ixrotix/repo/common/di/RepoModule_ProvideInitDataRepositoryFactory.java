/*
 * Gives Dagger an InitDataSource built by RepoModule.provideInitDataRepository from a Context and
 * an AccountDataSource. get resolves the two providers in argument order, context first, then
 * calls the module. proxyProvideInitDataRepository skips the providers for callers that already
 * hold the values.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideInitDataRepositoryFactory implements Factory<InitDataSource> {
  /**
   * The same module instance serves every get call.
   */
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideInitDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public InitDataSource get() {
    // No result is cached here, so each call yields whatever the module builds for the current
    // provider values; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInitDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideInitDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideInitDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static InitDataSource proxyProvideInitDataRepository(RepoModule instance, Context context,
      AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideInitDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
