/*
 * Dagger factory that returns AppModule's BaseSchedulerProvider; it needs no other dependency, so
 * create takes only the module.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.basic.util.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulerFactory implements Factory<BaseSchedulerProvider> {
    private final AppModule module;
    public AppModule_ProvideSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSchedulerFactory create(AppModule module) {
        return new AppModule_ProvideSchedulerFactory(module);
    }

    public static BaseSchedulerProvider provideScheduler(AppModule module) {
        BaseSchedulerProvider result = module.provideSchedulerProvider();
        // Throws a NullPointerException when the module yields null instead of passing it on.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    @Override
    public BaseSchedulerProvider get() {
        // Delegates on each call, so whether the same provider is reused depends on AppModule.
        return provideScheduler(module);
    }
}
