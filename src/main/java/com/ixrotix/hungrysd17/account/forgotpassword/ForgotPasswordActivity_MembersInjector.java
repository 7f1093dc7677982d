/*
 * Assigns the forgot-password presenter to the activity's mForgotPasswordPresenter field.
 * injectMembers asks the provider for the presenter each time it runs. Whether that returns the
 * same presenter or a new one depends on the provider.
 */
package com.ixrotix.hungrysd17.account.forgotpassword;

import com.ixrotix.hungrysd17.account.forgotpassword.contract.ForgotPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ForgotPasswordContract.Presenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static helper that sets the field directly from a given presenter.
   */
  public static void injectPresenter(ForgotPasswordActivity instance,
      ForgotPasswordContract.Presenter presenter) {
    instance.mForgotPasswordPresenter = presenter;
  }
}
