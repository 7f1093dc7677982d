/*
 * Produces an UpdateDataSource for Dagger from RepoModule.provideUpdateDataRepository, using a
 * Context and an AccountDataSource. get pulls both from providers and invokes the module on each
 * call. proxyProvideUpdateDataRepository does the same with values the caller passes, so both
 * paths share the module's behaviour and the null check.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideUpdateDataRepositoryFactory implements Factory<UpdateDataSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideUpdateDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public UpdateDataSource get() {
    // Arguments are resolved left to right, context then account source; a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideUpdateDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideUpdateDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideUpdateDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  /**
   * Requires a non-null module instance, and the same null rule as get applies to the result.
   */
  public static UpdateDataSource proxyProvideUpdateDataRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideUpdateDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
