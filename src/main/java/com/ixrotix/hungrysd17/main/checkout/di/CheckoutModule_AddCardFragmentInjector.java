/*
 * Wraps the only subcomponent type that supplies AddCardFragment's injected members.
 */
package com.ixrotix.hungrysd17.main.checkout.di;

import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutModule_AddCardFragmentInjector {
    /**
     * Private and empty, so the outer class is never instantiated and only names the nested
     * interface.
     */
    private CheckoutModule_AddCardFragmentInjector() {}

    /**
     * Lets dagger.android inject AddCardFragment. Dagger implements the abstract Builder.
     */
    public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {

        abstract class Builder extends AndroidInjector.Builder<AddCardFragment> {
        }
    }
}
