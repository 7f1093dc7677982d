/*
 * Supplies a RestaurantDataSource to Dagger by handing a Context and an AccountDataSource to
 * RepoModule.provideRestaurantDataRepository. The two dependencies sit behind providers until get
 * runs, and each get then resolves them and calls the module again. The static proxy makes the
 * same module call with arguments supplied by the caller.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.restaurant.RestaurantDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideRestaurantDataRepositoryFactory implements Factory<RestaurantDataSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved lazily in get, not at construction.
   */
  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideRestaurantDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public RestaurantDataSource get() {
    // Nothing is cached, and a null from the module becomes a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRestaurantDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction helper matching the constructor's parameters.
   */
  public static RepoModule_ProvideRestaurantDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideRestaurantDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static RestaurantDataSource proxyProvideRestaurantDataRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideRestaurantDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
