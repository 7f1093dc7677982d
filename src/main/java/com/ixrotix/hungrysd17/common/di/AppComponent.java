/*
 * Declares the Dagger component that injects HungryApp; it is built by setting the Application and
 * then calling build.
 */
package com.ixrotix.hungrysd17.common.di;

import android.app.Application;

import com.ixrotix.hungrysd17.HungryApp;

import dagger.android.AndroidInjector;

public abstract interface AppComponent extends AndroidInjector<HungryApp> {
    public static abstract interface Builder {
        public abstract Builder setApplication(Application application);

        public abstract AppComponent build();
    }
}
