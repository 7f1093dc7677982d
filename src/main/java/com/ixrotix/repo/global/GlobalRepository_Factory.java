/*
 * Dagger factory producing GlobalRepository from an Android Context; the context provider is
 * resolved at each get call and the static helper constructs a new repository with it, while
 * create only wraps the provider.
 */
package com.ixrotix.repo.global;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalRepository_Factory implements Factory<GlobalRepository> {
  private final Provider<Context> contextProvider;

  public GlobalRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalRepository get() {
    return newGlobalRepository(contextProvider.get());
  }

  public static GlobalRepository_Factory create(Provider<Context> contextProvider) {
    return new GlobalRepository_Factory(contextProvider);
  }

  public static GlobalRepository newGlobalRepository(Context context) {
    return new GlobalRepository(context);
  }
}
