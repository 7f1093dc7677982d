/*
 * Dagger factory that builds FirebaseAnalytics by handing the Context from its provider to
 * AppModule.provideAnalytics. The static provideFirebaseAnalytics holds the logic so it can be
 * called without an instance, while get resolves the context lazily on every call.
 */
package com.ixrotix.hungrysd17.common.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics>
{
    private final AppModule module;
    private final Provider<Context> contextProvider;
    public AppModule_ProvideFirebaseAnalyticsFactory(AppModule module, Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(AppModule module, Context context)
    {
        FirebaseAnalytics result = module.provideAnalytics(context);
        // Fails fast with a NullPointerException if the module returns null, since the binding is
        // not marked nullable.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public static AppModule_ProvideFirebaseAnalyticsFactory create(AppModule module, Provider<Context> provider)
    {
        return new AppModule_ProvideFirebaseAnalyticsFactory(module, provider);
    }

    @Override
    public FirebaseAnalytics get() {
        return provideFirebaseAnalytics(module, contextProvider.get());
    }
}
