/*
 * Builds a MemberVipSource for Dagger by calling RepoModule.provideMemberVipDataRepository with a
 * Context and an AccountDataSource. Both come from providers held as fields and are resolved only
 * inside get, once per call. The static proxy makes the same module call with explicit arguments
 * and the same rejection of null.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.memberVip.MemberVipSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideMemberVipDataRepositoryFactory implements Factory<MemberVipSource> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideMemberVipDataRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public MemberVipSource get() {
    // Context is obtained before the account source because Java evaluates arguments left to
    // right; the module's return value is checked before it is handed out.
    return Preconditions.checkNotNull(
        module.provideMemberVipDataRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideMemberVipDataRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideMemberVipDataRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  /**
   * Needs a non-null module instance to call through.
   */
  public static MemberVipSource proxyProvideMemberVipDataRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideMemberVipDataRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
