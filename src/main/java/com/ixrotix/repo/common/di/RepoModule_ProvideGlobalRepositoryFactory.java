/*
 * Supplies a GlobalRepository to Dagger from RepoModule.provideGlobalRepository, which needs only
 * a Context. get fetches the Context from its provider on each call, and the static proxy lets a
 * caller pass one in directly.
 */
package com.ixrotix.repo.common.di;

import android.content.Context;

import com.ixrotix.repo.global.GlobalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideGlobalRepositoryFactory implements Factory<GlobalRepository> {
  private final RepoModule module;

  private final Provider<Context> contextProvider;

  public RepoModule_ProvideGlobalRepositoryFactory(RepoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalRepository get() {
    // The module is called again on every get, and a null return throws NullPointerException with
    // the message below instead of reaching the injection site.
    return Preconditions.checkNotNull(module.provideGlobalRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepoModule_ProvideGlobalRepositoryFactory create(RepoModule module,
      Provider<Context> contextProvider) {
    return new RepoModule_ProvideGlobalRepositoryFactory(module, contextProvider);
  }

  public static GlobalRepository proxyProvideGlobalRepository(RepoModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGlobalRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
