/*
 * Assigns a ShoppingCartActivity's analytics and presenter fields from two Dagger providers. The
 * providers are stored at construction; injectMembers asks each for a value and hands it to the
 * matching static setter. Each setter writes the field directly, so both fields must stay
 * reachable from this package.
 */
package com.ixrotix.hungrysd17.main.shopping;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private final Provider<ShoppingCartContract.Presenter> presenterProvider;

    public ShoppingCartActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ShoppingCartContract.Presenter> presenterProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShoppingCartActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ShoppingCartContract.Presenter> presenterProvider) {
        return new ShoppingCartActivity_MembersInjector(firebaseAnalyticsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ShoppingCartActivity instance) {
        // Analytics is set before the presenter. Each injectMembers call takes a new get() from
        // each provider, so whether the activity receives a shared or a fresh object depends on
        // how that provider was bound.
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectFirebaseAnalytics(ShoppingCartActivity activity, FirebaseAnalytics firebaseAnalytics) {
        activity.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectPresenter(ShoppingCartActivity activity, ShoppingCartContract.Presenter presenter) {
        activity.mPresenter = presenter;
    }

}
