/*
 * Builds a DiscoverDataSource for Dagger through RepoModule.provideDiscoverRepository, feeding it
 * a Context and an AccountDataSource. The Factory path pulls both from stored providers at each
 * get, while proxyProvideDiscoverRepository accepts them directly. Either way, a null from the
 * module is turned into an exception.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.discover.DiscoverDataSource;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideDiscoverRepositoryFactory implements Factory<DiscoverDataSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideDiscoverRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public DiscoverDataSource get() {
    // Java evaluates arguments left to right, so contextProvider is queried before
    // accountRepoProvider; a null module result makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDiscoverRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper with the same effect as the constructor; it does no checks on its
   * arguments.
   */
  public static RepoModule_ProvideDiscoverRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideDiscoverRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static DiscoverDataSource proxyProvideDiscoverRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideDiscoverRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
