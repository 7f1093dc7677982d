package com.ixrotix.hungrysd17.main.checkout.di;

import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;

import dagger.android.AndroidInjector;

/**
 * Lets dagger.android inject AddCardFragment. Dagger implements the abstract Builder.
 */
public interface CheckoutModule_AddCardFragmentInjector$AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {

    abstract class Builder extends AndroidInjector.Builder<AddCardFragment> {
    }
}
