/*
 * Holds an AndroidInjector subcomponent type for PaymentFragment and its Builder; the private
 * constructor keeps the holder class itself from ever being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_PaymentFragmentInjector {
  private ProfileModule_PaymentFragmentInjector() {}

  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    abstract class Builder extends AndroidInjector.Builder<PaymentFragment> {
    }
  }
}
