/*
 * Declares the dagger-android subcomponent that injects LoginActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.account.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_LoginActivityInjector {
    /**
     * Only holds the nested types; the private constructor prevents instances.
     */
    private ActivitiesModule_LoginActivityInjector() {}

    /**
     * Dagger subcomponent that injects LoginActivity's members; its Builder produces the injector.
     */
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        /**
         * The inherited create(activity) passes the activity to seedInstance, then returns what
         * build produces.
         */
        public abstract class Builder extends AndroidInjector.Builder<LoginActivity> {
            public Builder() {
            }
        }
    }
}
