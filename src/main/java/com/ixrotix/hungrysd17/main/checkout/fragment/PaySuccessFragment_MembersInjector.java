/*
 * Fills the presenter and analytics fields of a PaySuccessFragment from Dagger providers.
 * injectMembers pulls one value from each provider and hands it to the two static setters. Other
 * injection code can also call those setters directly to set just one field.
 */
package com.ixrotix.hungrysd17.main.checkout.fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixrotix.hungrysd17.main.checkout.presenter.PaySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessFragment_MembersInjector implements MembersInjector<PaySuccessFragment> {
  /**
   * Source of the presenter; get() is called once for each injectMembers call.
   */
  private final Provider<PaySuccessPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public PaySuccessFragment_MembersInjector(
      Provider<PaySuccessPresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public void injectMembers(PaySuccessFragment instance) {
    // The presenter is fetched and assigned before the analytics instance, so the two providers
    // are queried in this order.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(PaySuccessFragment instance,
      PaySuccessPresenter presenter) {
    // Writes the field directly, so the field must stay non-private and in this package.
    instance.mPresenter = presenter;
  }

  public static void injectFirebaseAnalytics(PaySuccessFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.mFirebaseAnalytics = firebaseAnalytics;
  }
}
