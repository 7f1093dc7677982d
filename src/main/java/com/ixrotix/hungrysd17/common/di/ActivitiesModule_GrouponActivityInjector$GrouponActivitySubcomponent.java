package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.home.groupon.GrouponActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects GrouponActivity's members; its Builder produces the injector.
 */
public abstract interface ActivitiesModule_GrouponActivityInjector$GrouponActivitySubcomponent extends AndroidInjector<GrouponActivity> {
    public abstract class Builder
    extends AndroidInjector.Builder<GrouponActivity> {
        public Builder() {
        }
    }
}
