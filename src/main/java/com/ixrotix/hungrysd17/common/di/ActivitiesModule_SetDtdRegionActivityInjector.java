/*
 * Nests the AndroidInjector subcomponent for SetDtdRegionActivity and its abstract Builder, which
 * is seeded with the activity and builds the injector. The outer class cannot be instantiated.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_SetDtdRegionActivityInjector {
    private ActivitiesModule_SetDtdRegionActivityInjector() {}

    public interface SetDtdRegionActivitySubcomponent
            extends AndroidInjector<SetDtdRegionActivity> {
        public abstract class Builder
                extends AndroidInjector.Builder<SetDtdRegionActivity> {
            public Builder() {
            }
        }
    }
}
