/*
 * Injects a CheckoutMultipleActivity with its multiple-checkout presenter and FirebaseAnalytics:
 * injectMembers gets the presenter and then the analytics instance from the held providers, and
 * each static setter writes one field directly.
 */
package com.ixrotix.hungrysd17.main.checkout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.hungrysd17.main.checkout.contract.CheckoutMultipleContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutMultipleActivity_MembersInjector implements MembersInjector<CheckoutMultipleActivity> {
  /**
   * Holding a provider defers getting the presenter until injectMembers runs.
   */
  private final Provider<CheckoutMultipleContract.Presenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CheckoutMultipleActivity_MembersInjector(
      Provider<CheckoutMultipleContract.Presenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(CheckoutMultipleActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Either static setter can set its field alone, with no provider involved; nothing here checks
   * the argument for null.
   */
  public static void injectPresenter(
      CheckoutMultipleActivity instance, CheckoutMultipleContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFirebaseAnalytics(
      CheckoutMultipleActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
