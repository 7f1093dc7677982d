/*
 * Holds a subcomponent type whose AndroidInjector injects SetPickupActivity, with an abstract
 * Builder seeded with the activity. The private constructor prevents instantiation.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_SetPickupActivityInjector {
  private ActivitiesModule_SetPickupActivityInjector() {}

  public interface SetPickupActivitySubcomponent
    extends AndroidInjector<SetPickupActivity>
  {
    public abstract class Builder
      extends AndroidInjector.Builder<SetPickupActivity>
    {}
  }
}
