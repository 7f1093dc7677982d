/*
 * Declares the dagger-android subcomponent that injects AddressActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.address.AddressActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_AddressActivityInjector {
    /**
     * Serves only as a holder for the nested types; the private constructor prevents instances.
     */
    private ActivitiesModule_AddressActivityInjector() {}

    /**
     * Dagger subcomponent that injects AddressActivity's members; its Builder produces the injector.
     */
    public interface AddressActivitySubcomponent
    extends AndroidInjector<AddressActivity> {
        /**
         * The inherited create(activity) passes the activity to seedInstance, then returns what
         * build produces.
         */
        public abstract class Builder
        extends AndroidInjector.Builder<AddressActivity> {
            public Builder() {
            }
        }
    }
}
