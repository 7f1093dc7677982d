/*
 * Declares the dagger-android subcomponent that injects FreeDeliveryActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.home.freedelivery.FreeDeliveryActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_FreeDeliveryActivityInjector {
  /**
   * Only holds the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_FreeDeliveryActivityInjector() {}

  /**
   * Dagger subcomponent that injects FreeDeliveryActivity's members; its Builder produces the
   * injector.
   */
  public interface FreeDeliveryActivitySubcomponent
    extends AndroidInjector<FreeDeliveryActivity>
  {
    /**
     * The inherited create(activity) passes the activity to seedInstance, then returns what build
     * produces.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<FreeDeliveryActivity>
    {}
  }
}
