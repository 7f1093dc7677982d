/*
 * Declares the dagger-android subcomponent that injects GrouponAddPickupActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.GrouponAddPickupActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_GrouponAddPickupSpotActivityInjector {
  /**
   * Serves only as a holder for the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_GrouponAddPickupSpotActivityInjector() {}

  /**
   * Dagger subcomponent that injects GrouponAddPickupActivity's members; its Builder produces the
   * injector.
   */
  public interface GrouponAddPickupActivitySubcomponent
    extends AndroidInjector<GrouponAddPickupActivity>
  {
    /**
     * The inherited create(activity) passes the activity to seedInstance, then returns what build
     * produces.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<GrouponAddPickupActivity>
    {}
  }
}
