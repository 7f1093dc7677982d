/*
 * Supplies an AddressDataSource to Dagger by calling RepoModule.provideAddressRepository with a
 * Context and an AccountDataSource taken from two providers. get resolves both providers on every
 * call, while the static proxy takes values the caller already holds. Both paths reject a null
 * result.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.address.AddressDataSource;
import com.ixrotix.repo.login.AccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideAddressRepositoryFactory implements Factory<AddressDataSource> {
  private final RepoModule module;

  /**
   * Providers are stored instead of their values, so nothing is resolved at construction and each
   * get asks them again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountDataSource> accountRepoProvider;

  public RepoModule_ProvideAddressRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountRepoProvider = accountRepoProvider;
  }

  @Override
  public AddressDataSource get() {
    // Nothing is cached here, so repeated calls return whatever the module builds from freshly
    // fetched arguments; a null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddressRepository(contextProvider.get(), accountRepoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideAddressRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider, Provider<AccountDataSource> accountRepoProvider) {
    return new RepoModule_ProvideAddressRepositoryFactory(module, contextProvider, accountRepoProvider);
  }

  public static AddressDataSource proxyProvideAddressRepository(RepoModule instance,
      Context context, AccountDataSource accountRepo) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(context, accountRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
