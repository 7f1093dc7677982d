/*
 * Holds the subcomponent type through which dagger.android injects a VipMenuActivity; nothing else
 * lives in the outer class.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.home.vip.VipMenuActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_VipMenuActivityInjector {
    /**
     * No instances: the private constructor leaves the class as a namespace only.
     */
    private ActivitiesModule_VipMenuActivityInjector() {}

    /**
     * Dagger subcomponent that injects VipMenuActivity's members; its Builder produces the injector.
     */
    public interface VipMenuActivitySubcomponent extends AndroidInjector<VipMenuActivity> {
        public abstract class Builder
        extends AndroidInjector.Builder<VipMenuActivity> {
            public Builder() {
            }
        }
    }
}
