/*
 * Fills the changePresenter field of a WelcomeActivity with a ChangeContract.Presenter from the
 * provider; injectMembers fetches the presenter and hands it to the static injectPresenter, which
 * can also be called directly with a presenter already in hand.
 */
package com.ixrotix.hungrysd17.account.welcome;

import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector
    implements MembersInjector<WelcomeActivity> {
  private final Provider<ChangeContract.Presenter> presenterProvider;

  public WelcomeActivity_MembersInjector(Provider<ChangeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The provider is read once per injection, and each injection reassigns the field with
    // whatever it returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so changePresenter must stay non-private in WelcomeActivity.
   */
  public static void injectPresenter(WelcomeActivity instance, ChangeContract.Presenter presenter) {
    instance.changePresenter = presenter;
  }
}
