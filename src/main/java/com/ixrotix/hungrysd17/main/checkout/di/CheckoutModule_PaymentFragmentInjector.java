/*
 * Wraps the subcomponent type that supplies PaymentFragment's injected members, though the
 * fragment lives under the profile package.
 */
package com.ixrotix.hungrysd17.main.checkout.di;

import com.ixrotix.hungrysd17.main.profile.payment.payment.PaymentFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutModule_PaymentFragmentInjector {
    /**
     * Private and empty, so this holder is never instantiated.
     */
    private CheckoutModule_PaymentFragmentInjector() {}

    /**
     * Lets dagger.android inject PaymentFragment. Dagger implements the abstract Builder.
     */
    public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {

        abstract class Builder extends AndroidInjector.Builder<PaymentFragment> {
        }
    }
}
