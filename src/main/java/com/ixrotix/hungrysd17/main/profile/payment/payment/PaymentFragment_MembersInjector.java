/*
 * Gives a PaymentFragment its presenter through Dagger. The constructor stores a Provider, and
 * injectMembers fetches a presenter from it and assigns that presenter to the fragment's
 * mPresenter field through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.payment.payment;

import com.ixrotix.hungrysd17.main.profile.payment.payment.contract.PaymentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentContract.Presenter> presenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    // One provider lookup for each injection. If the provider throws, the fragment's mPresenter is
    // left as it was.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called without this injector object; it only writes the field.
   */
  public static void injectPresenter(PaymentFragment instance, PaymentContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
