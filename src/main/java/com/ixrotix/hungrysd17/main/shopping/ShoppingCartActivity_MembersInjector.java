package com.ixrotix.hungrysd17.main.shopping;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract$Presenter;

import dagger.MembersInjector;

/**
 * Each static method assigns one field of the activity directly, so firebaseAnalytics and
 * presenter must stay visible to this package.
 */
public final class ShoppingCartActivity_MembersInjector implements MembersInjector<ShoppingCartActivity> {

    public static void injectFirebaseAnalytics(ShoppingCartActivity activity, FirebaseAnalytics firebaseAnalytics) {
        activity.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectPresenter(ShoppingCartActivity activity, ShoppingCartContract$Presenter presenter) {
        activity.presenter = presenter;
    }

}
