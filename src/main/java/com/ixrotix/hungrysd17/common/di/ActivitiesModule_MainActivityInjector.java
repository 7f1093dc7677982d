/*
 * Nests the AndroidInjector subcomponent for MainActivity and its abstract Builder that creates
 * one. The holder class itself has only a private constructor.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_MainActivityInjector {
    private ActivitiesModule_MainActivityInjector() {}

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        public abstract class Builder extends AndroidInjector.Builder<MainActivity> {
            public Builder() {
            }
        }
    }
}
