package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.GrouponAddPickupActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects GrouponAddPickupActivity's members; its Builder produces the
 * injector.
 */
public abstract interface ActivitiesModule_GrouponAddPickupSpotActivityInjector$GrouponAddPickupActivitySubcomponent
  extends AndroidInjector<GrouponAddPickupActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<GrouponAddPickupActivity>
  {}
}
