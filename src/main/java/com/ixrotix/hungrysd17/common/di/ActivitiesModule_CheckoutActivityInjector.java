/*
 * Declares the dagger-android subcomponent that injects CheckoutActivity.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_CheckoutActivityInjector {
  /**
   * Only holds the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_CheckoutActivityInjector() {}

  /**
   * Dagger subcomponent that injects CheckoutActivity; its Builder produces the injector.
   */
  public interface CheckoutActivitySubcomponent
    extends AndroidInjector<CheckoutActivity>
  {
    /**
     * The inherited create(activity) calls seedInstance, then build, and returns the injector.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<CheckoutActivity>
    {}
  }
}
