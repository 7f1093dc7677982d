/*
 * Declares the dagger.android subcomponent that supplies PaymentFragment's injector through its
 * builder.
 */
package com.ixrotix.hungrysd17.main.profile.vip.di;

import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;

import dagger.android.AndroidInjector;

public abstract class VipModule_PaymentFragmentInjector {
    /**
     * With only a private constructor, this outer class cannot be created and serves purely as a
     * namespace.
     */
    private VipModule_PaymentFragmentInjector() {}

    /**
     * Injects PaymentFragment; the abstract Builder inherits all its methods from
     * AndroidInjector.Builder.
     */
    public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
        public abstract static class Builder extends AndroidInjector.Builder<PaymentFragment> {
        }
    }
}
