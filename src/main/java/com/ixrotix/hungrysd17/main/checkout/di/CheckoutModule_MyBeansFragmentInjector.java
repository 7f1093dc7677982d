/*
 * Wraps the subcomponent type that supplies MyBeansFragment's injected members under the checkout
 * package.
 */
package com.ixrotix.hungrysd17.main.checkout.di;

import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;

import dagger.android.AndroidInjector;

public abstract class CheckoutModule_MyBeansFragmentInjector {
    /**
     * Private, so nothing outside can create the holder; it only names the interface.
     */
    private CheckoutModule_MyBeansFragmentInjector() {}

    /**
     * Lets dagger.android inject MyBeansFragment. Dagger implements the abstract Builder.
     */
    public interface MyBeansFragmentSubcomponent extends AndroidInjector<MyBeansFragment> {

        abstract class Builder extends AndroidInjector.Builder<MyBeansFragment> {
        }
    }
}
