/*
 * Declares the dagger-android subcomponent that injects CheckoutMultipleActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.checkout.CheckoutMultipleActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_CheckoutMultipleActivityInjector {
  /**
   * Serves only as a holder for the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_CheckoutMultipleActivityInjector() {}

  /**
   * Dagger subcomponent that injects CheckoutMultipleActivity's members; its Builder produces the
   * injector.
   */
  public interface CheckoutMultipleActivitySubcomponent
    extends AndroidInjector<CheckoutMultipleActivity>
  {
    /**
     * The inherited create(activity) passes the activity to seedInstance, then returns what build
     * produces.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<CheckoutMultipleActivity>
    {}
  }
}
