/*
 * Gives a PushSwitchFragment its presenter through Dagger. The constructor keeps a Provider, and
 * injectMembers takes one presenter from it and assigns it to the fragment's mPresenter field
 * through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.settings.pushswitch;

import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract.PushSwitchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSwitchFragment_MembersInjector implements MembersInjector<PushSwitchFragment> {
  private final Provider<PushSwitchContract.Presenter> presenterProvider;

  public PushSwitchFragment_MembersInjector(Provider<PushSwitchContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PushSwitchFragment instance) {
    // A new provider call happens on every injection, and each call replaces whatever mPresenter
    // held before.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static, so the field can be set by hand without this injector. A null argument is
   * stored as is.
   */
  public static void injectPresenter(PushSwitchFragment instance,
      PushSwitchContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
