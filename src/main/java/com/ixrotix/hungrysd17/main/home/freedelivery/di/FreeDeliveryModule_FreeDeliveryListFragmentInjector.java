/*
 * Holds the only subcomponent type for injecting FreeDeliveryListFragment.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment;

import dagger.android.AndroidInjector;

public abstract class FreeDeliveryModule_FreeDeliveryListFragmentInjector {
    /**
     * Private, so the class is only a container.
     */
    private FreeDeliveryModule_FreeDeliveryListFragmentInjector() {}

    /**
     * Subcomponent that injects a FreeDeliveryListFragment, including its presenter field.
     */
    public interface FreeDeliveryListFragmentSubcomponent extends AndroidInjector<FreeDeliveryListFragment> {
        /**
         * Implicitly public and static; AndroidInjector.Builder's create seeds the fragment, then
         * builds.
         */
        abstract class Builder extends AndroidInjector.Builder<FreeDeliveryListFragment> {
        }
    }
}
