package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.AddPickupActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects AddPickupActivity; its Builder produces the injector.
 */
public abstract interface ActivitiesModule_AddPickupSpotActivityInjector$AddPickupActivitySubcomponent
  extends AndroidInjector<AddPickupActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<AddPickupActivity>
  {}
}
