/*
 * Holds one subcomponent type for injecting CloseShopDialogFragment, separate from the same-named
 * interfaces in the dish detail and groupon packages.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FreeDeliveryModule_CloseShopDialogFragmentInjector {
    /**
     * Private and empty, so the holder is never instantiated.
     */
    private FreeDeliveryModule_CloseShopDialogFragmentInjector() {}

    /**
     * Subcomponent through which FreeDeliveryModule supplies members to a CloseShopDialogFragment.
     */
    public interface CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {
        }
    }
}
