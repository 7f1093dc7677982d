package com.ixrotix.hungrysd17.main.profile.vip.di;

import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;

import dagger.android.AndroidInjector;

/**
 * Injects PaymentFragment; the abstract Builder inherits all its methods from
 * AndroidInjector.Builder.
 */
public interface VipModule_PaymentFragmentInjector$PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    public abstract static class Builder extends AndroidInjector.Builder<PaymentFragment> {
    }
}
