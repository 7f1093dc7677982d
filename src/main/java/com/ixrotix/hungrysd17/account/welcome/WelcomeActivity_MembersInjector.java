package com.ixrotix.hungrysd17.account.welcome;

import com.ixrotix.hungrysd17.main.profile.settings.change.contract.ChangeContract$Presenter;

import dagger.MembersInjector;

public final class WelcomeActivity_MembersInjector
    implements MembersInjector<WelcomeActivity> {
  /**
   * Assigns the field directly, so presenter must stay non-private in WelcomeActivity.
   */
  public static void injectPresenter(WelcomeActivity instance, ChangeContract$Presenter presenter) {
    instance.presenter = presenter;
  }
}
