/*
 * Declares the dagger-android subcomponent that injects ForgotPasswordActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.account.forgotpassword.ForgotPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_ForgotPassworldActivityInjector {
  /**
   * Serves only as a holder for the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_ForgotPassworldActivityInjector() {}

  /**
   * Dagger subcomponent that injects ForgotPasswordActivity's members; its Builder produces the
   * injector.
   */
  public interface ForgotPasswordActivitySubcomponent
    extends AndroidInjector<ForgotPasswordActivity>
  {
    /**
     * The inherited create(activity) passes the activity to seedInstance, then returns what build
     * produces.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<ForgotPasswordActivity>
    {}
  }
}
