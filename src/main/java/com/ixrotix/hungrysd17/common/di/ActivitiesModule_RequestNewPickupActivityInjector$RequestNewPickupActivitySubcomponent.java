package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects RequestNewPickupActivity's members; its Builder receives the
 * activity, then produces the injector.
 */
public abstract interface ActivitiesModule_RequestNewPickupActivityInjector$RequestNewPickupActivitySubcomponent extends AndroidInjector<RequestNewPickupActivity> {
    public abstract class Builder
    extends AndroidInjector.Builder<RequestNewPickupActivity> {
        public Builder() {
        }
    }
}
