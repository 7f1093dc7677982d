/*
 * Dagger factory that supplies a Context by passing the Application from its provider into
 * AppModule.provideAppContext and rejecting a null result. Each get call asks the provider and the
 * module afresh, so any scoping or caching is left to the caller.
 */
package com.ixrotix.hungrysd17.common.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppContextFactory implements Factory<Context>
{
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    public AppModule_ProvideAppContextFactory(AppModule module, Provider<Application> applicationProvider)
    {
        this.module = module;
        this.applicationProvider = applicationProvider;

    }
    public static Context provideAppContext(AppModule module, Application application)
    {
        android.content.Context result = module.provideAppContext(application);
        // A null from the module throws a NullPointerException with this message instead of
        // injecting null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static AppModule_ProvideAppContextFactory create(AppModule module, Provider<Application> provider)
    {
        return new AppModule_ProvideAppContextFactory(module, provider);
    }

    @Override
    public Context get() {
        return provideAppContext(module, applicationProvider.get());
    }
}
