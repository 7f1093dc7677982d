/*
 * Holds the subcomponent type through which dagger.android injects a VipActivity; the outer class
 * exists only as a container.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.profile.vip.VipActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_VipActivityInjector {
    private ActivitiesModule_VipActivityInjector() {}

    /**
     * Dagger subcomponent that injects VipActivity's members; its Builder produces the injector.
     */
    public interface VipActivitySubcomponent
    extends AndroidInjector<VipActivity> {
        public abstract class Builder
        extends AndroidInjector.Builder<VipActivity> {
            /**
             * Called by the subclass Dagger supplies for this abstract Builder.
             */
            public Builder() {
            }
        }
    }
}
