/*
 * Nests the AndroidInjector subcomponent for RequestNewPickupActivity and its abstract Builder,
 * which is seeded with the activity and builds the injector. The outer class cannot be
 * instantiated.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.requestNewPickup.RequestNewPickupActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_RequestNewPickupActivityInjector {
    private ActivitiesModule_RequestNewPickupActivityInjector() {}

    public interface RequestNewPickupActivitySubcomponent extends AndroidInjector<RequestNewPickupActivity> {
        public abstract class Builder
        extends AndroidInjector.Builder<RequestNewPickupActivity> {
            public Builder() {
            }
        }
    }
}
