/*
 * Gives a ChangeFragment its presenter through Dagger. The Provider is stored at construction, and
 * injectMembers fetches one presenter from it and writes it into the fragment's presenter field
 * through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.settings.change;

import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeFragment_MembersInjector implements MembersInjector<ChangeFragment> {
  private final Provider<ChangeContract.Presenter> presenterProvider;

  public ChangeFragment_MembersInjector(Provider<ChangeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeFragment instance) {
    // The presenter comes from the provider only here, so the fragment must be injected before
    // anything uses its presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without an injector or a Provider; it is a plain field assignment.
   */
  public static void injectPresenter(ChangeFragment instance, ChangeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
