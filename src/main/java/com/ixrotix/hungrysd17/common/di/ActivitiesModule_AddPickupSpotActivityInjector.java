/*
 * Declares the dagger-android subcomponent that injects AddPickupActivity.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.AddPickupActivity;

import dagger.android.AndroidInjector;

/**
 * Only holds the nested types; the private constructor prevents instances.
 */
public abstract class ActivitiesModule_AddPickupSpotActivityInjector {
  private ActivitiesModule_AddPickupSpotActivityInjector() {}

  /**
   * Dagger subcomponent that injects AddPickupActivity; its Builder produces the injector.
   */
  public interface AddPickupActivitySubcomponent
    extends AndroidInjector<AddPickupActivity>
  {
    /**
     * The inherited create(activity) calls seedInstance, then build, and returns the injector.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<AddPickupActivity>
    {}
  }
}
