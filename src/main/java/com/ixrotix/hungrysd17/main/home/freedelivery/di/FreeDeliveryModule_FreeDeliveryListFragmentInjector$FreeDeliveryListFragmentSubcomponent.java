package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.home.freedelivery.fragment.FreeDeliveryListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a FreeDeliveryListFragment, including its presenter field.
 */
public interface FreeDeliveryModule_FreeDeliveryListFragmentInjector$FreeDeliveryListFragmentSubcomponent extends AndroidInjector<FreeDeliveryListFragment> {
    abstract class Builder extends AndroidInjector.Builder<FreeDeliveryListFragment> {
    }
}
