/*
 * Nests the AndroidInjector subcomponent for RestaurantDetailsActivity and its abstract Builder,
 * which is seeded with the activity and builds the injector. The outer class cannot be
 * instantiated.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.restaurant.RestaurantDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_RestaurantDetailsActivityInjector {
    private ActivitiesModule_RestaurantDetailsActivityInjector() {}

    public interface RestaurantDetailsActivitySubcomponent extends AndroidInjector<RestaurantDetailsActivity> {
        public abstract class Builder
        extends AndroidInjector.Builder<RestaurantDetailsActivity> {
            public Builder() {
            }
        }
    }
}
