package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which FreeDeliveryModule supplies members to a CloseShopDialogFragment.
 */
public interface FreeDeliveryModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {
    }
}
