/*
 * Wraps the subcomponent type that supplies SelectCouponFragment's injected members; the fragment
 * is imported from the main.checkout.fragment package.
 */
package com.ixrotix.hungrysd17.main.checkout.di;

import dagger.android.AndroidInjector;

import main.checkout.fragment.SelectCouponFragment;

public abstract class CheckoutModule_SelectCouponFragmentInjector {
    /**
     * Private, so the class only groups the nested interface.
     */
    private CheckoutModule_SelectCouponFragmentInjector() {}

    /**
     * Lets dagger.android inject SelectCouponFragment. Dagger implements the abstract Builder.
     */
    public interface SelectCouponFragmentSubcomponent extends AndroidInjector<SelectCouponFragment> {

        abstract class Builder extends AndroidInjector.Builder<SelectCouponFragment> {
        }
    }
}
