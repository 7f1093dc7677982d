/*
 * Fills two fields of RegisterActivity, the presenter and the global repository, each from its own
 * provider. injectMembers sets mPresenter first and globalRepository second. Each static helper
 * can also be called on its own with a ready instance.
 */
package com.ixrotix.hungrysd17.account.register;

import com.ixrotix.hungrysd17.account.register.contract.RegisterContract;
import com.ixrotix.repo.global.GlobalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.Presenter> presenterProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterContract.Presenter> presenterProvider,
      Provider<GlobalRepository> globalRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // The presenter is assigned before the repository.
    injectPresenter(instance, presenterProvider.get());
    injectGlobalRepository(instance, globalRepositoryProvider.get());
  }

  public static void injectPresenter(RegisterActivity instance,
      RegisterContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }

  /**
   * Sets globalRepository alone, leaving mPresenter untouched.
   */
  public static void injectGlobalRepository(RegisterActivity instance,
      GlobalRepository globalRepository) {
    instance.globalRepository = globalRepository;
  }
}
