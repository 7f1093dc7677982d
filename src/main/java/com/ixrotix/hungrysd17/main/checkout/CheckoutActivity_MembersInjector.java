/*
 * Injects a CheckoutActivity's checkout presenter and FirebaseAnalytics instance: injectMembers
 * reads one value from each held provider, presenter first, and passes each to a matching static
 * setter that assigns the field directly.
 */
package com.ixrotix.hungrysd17.main.checkout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * Providers are held rather than values, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<CheckoutContract.Presenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CheckoutActivity_MembersInjector(Provider<CheckoutContract.Presenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(
      CheckoutActivity instance, CheckoutContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFirebaseAnalytics(
      CheckoutActivity instance, FirebaseAnalytics firebaseAnalytics) {
    // The field is assigned without checks, so a null argument leaves it null.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
