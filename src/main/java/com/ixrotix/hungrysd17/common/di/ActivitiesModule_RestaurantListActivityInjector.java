/*
 * Nests the AndroidInjector subcomponent for RestaurantListActivity and its abstract Builder,
 * which is seeded with the activity and builds the injector. The outer class cannot be
 * instantiated.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.restaurant.RestaurantListActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_RestaurantListActivityInjector {
    private ActivitiesModule_RestaurantListActivityInjector() {}

    public interface RestaurantListActivitySubcomponent extends AndroidInjector<RestaurantListActivity> {
        public abstract class Builder
        extends AndroidInjector.Builder<RestaurantListActivity> {
            public Builder() {
            }
        }
    }
}
