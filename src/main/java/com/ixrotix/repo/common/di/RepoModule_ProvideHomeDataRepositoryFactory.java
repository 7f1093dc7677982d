/*
 * Creates a HomeDataSource for Dagger through RepoModule.provideHomeDataRepository, passing it a
 * Context and an AccountDataSource. The constructor only stores the module and two providers. get
 * pulls from both providers and calls the module each time, and the static proxy makes the same
 * call with values given by the caller.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideHomeDataRepositoryFactory implements Factory<HomeDataSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideHomeDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public HomeDataSource get() {
    // checkNotNull turns a null result into a NullPointerException, so consumers of this factory
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideHomeDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same effect as calling the constructor.
   */
  public static RepoModule_ProvideHomeDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideHomeDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static HomeDataSource proxyProvideHomeDataRepository(RepoModule instance, Context context,
      AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideHomeDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
