/*
 * Wraps the subcomponent type that supplies PaySuccessFragment's injected members.
 */
package com.ixrotix.hungrysd17.main.checkout.di;

import com.ixrotix.hungrysd17.main.checkout.fragment.PaySuccessFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutModule_PaySuccessFragmentInjector {
    private CheckoutModule_PaySuccessFragmentInjector() {}

    /**
     * Lets dagger.android inject PaySuccessFragment. Dagger implements the abstract Builder.
     */
    public interface PaySuccessFragmentSubcomponent extends AndroidInjector<PaySuccessFragment> {

        /**
         * Implicitly public and static inside the interface; AndroidInjector.Builder's create
         * seeds the fragment through seedInstance, then calls build.
         */
        abstract class Builder extends AndroidInjector.Builder<PaySuccessFragment> {
        }
    }
}
