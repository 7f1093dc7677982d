/*
 * Supplies an AccountDataSource to Dagger via RepoModule.provideMemberRepository, which takes only
 * a Context. This is the same type the other factories in this package take as a dependency
 * through their accountRepoProvider fields.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideMemberRepositoryFactory implements Factory<AccountDataSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  public RepoModule_ProvideMemberRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountDataSource get() {
    // Each get fetches the Context and calls the module again; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMemberRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideMemberRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider) {
    return new RepoModule_ProvideMemberRepositoryFactory(module, contextProvider);
  }

  /**
   * Static path that takes a Context directly and applies the same null check.
   */
  public static AccountDataSource proxyProvideMemberRepository(RepoModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideMemberRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
