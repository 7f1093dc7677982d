/*
 * Declares the dagger-android subcomponent that injects GrouponActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_GrouponActivityInjector {
    /**
     * Serves only as a holder for the nested types; the private constructor prevents instances.
     */
    private ActivitiesModule_GrouponActivityInjector() {}

    /**
     * Dagger subcomponent that injects GrouponActivity's members; its Builder produces the injector.
     */
    public interface GrouponActivitySubcomponent extends AndroidInjector<GrouponActivity> {
        /**
         * The inherited create(activity) passes the activity to seedInstance, then returns what
         * build produces.
         */
        public abstract class Builder
        extends AndroidInjector.Builder<GrouponActivity> {
            public Builder() {
            }
        }
    }
}
