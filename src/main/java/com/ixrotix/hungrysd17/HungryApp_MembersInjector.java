/*
 * Injects a GlobalRepository into the globalRepository field of HungryApp. It does this on each
 * injectMembers call, taking the repository from its provider.
 */
package com.ixrotix.hungrysd17;

import com.ixrotix.repo.global.GlobalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HungryApp_MembersInjector implements MembersInjector<HungryApp> {
  private final Provider<GlobalRepository> globalRepositoryProvider;

  public HungryApp_MembersInjector(Provider<GlobalRepository> globalRepositoryProvider) {
    this.globalRepositoryProvider = globalRepositoryProvider;
  }

  @Override
  public void injectMembers(HungryApp instance) {
    injectGlobalRepository(instance, globalRepositoryProvider.get());
  }

  /**
   * Static so the field can also be set with an instance the caller already has, without a
   * provider.
   */
  public static void injectGlobalRepository(HungryApp instance,
      GlobalRepository globalRepository) {
    instance.globalRepository = globalRepository;
  }
}
