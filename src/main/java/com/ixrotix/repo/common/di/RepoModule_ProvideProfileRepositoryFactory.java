/*
 * Supplies a ProfileDataSource to Dagger by passing a Context and an AccountDataSource to
 * RepoModule.provideProfileRepository. get draws both from stored providers on every call, and
 * proxyProvideProfileRepository lets code that already has them call the module directly. Both
 * refuse a null result.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideProfileRepositoryFactory implements Factory<ProfileDataSource> {
  private final RepoModule module;

  /**
   * Consulted once per get call, before accountRepoProvider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideProfileRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public ProfileDataSource get() {
    // The returned object is not stored, so two get calls can return different instances unless
    // the module itself returns the same one.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideProfileRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideProfileRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static ProfileDataSource proxyProvideProfileRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideProfileRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
