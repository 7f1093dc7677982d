/*
 * Declares the dagger-android subcomponent that injects WelcomeActivity's members.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.account.welcome.WelcomeActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_AvatarNicknameActivityInjector {
    /**
     * Exists only to hold the nested subcomponent; the private constructor prevents instances.
     */
    private ActivitiesModule_AvatarNicknameActivityInjector() {}

    /**
     * Dagger subcomponent that injects WelcomeActivity's members; its Builder produces the injector.
     */
    public interface WelcomeActivitySubcomponent
    extends AndroidInjector<WelcomeActivity> {
        /**
         * The inherited create(activity) passes the activity to seedInstance, then calls build,
         * which returns the injector.
         */
        public abstract class Builder
        extends AndroidInjector.Builder<WelcomeActivity> {
            public Builder() {
            }
        }
    }
}
