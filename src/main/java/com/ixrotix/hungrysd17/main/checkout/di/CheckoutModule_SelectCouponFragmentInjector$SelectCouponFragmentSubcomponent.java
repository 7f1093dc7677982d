package com.ixrotix.hungrysd17.main.checkout.di;

import dagger.android.AndroidInjector;

import com.ixrotix.hungrysd17.main.checkout.fragment.SelectCouponFragment;

/**
 * Lets dagger.android inject SelectCouponFragment. Dagger implements the abstract Builder.
 */
public interface CheckoutModule_SelectCouponFragmentInjector$SelectCouponFragmentSubcomponent extends AndroidInjector<SelectCouponFragment> {

    abstract class Builder extends AndroidInjector.Builder<SelectCouponFragment> {
    }
}
