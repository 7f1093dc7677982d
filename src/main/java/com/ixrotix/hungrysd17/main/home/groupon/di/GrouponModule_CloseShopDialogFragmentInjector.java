/*
 * Holds one subcomponent type for injecting CloseShopDialogFragment, alongside the groupon
 * module's list and search holders.
 */
package com.ixrotix.hungrysd17.main.home.groupon.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

public abstract class GrouponModule_CloseShopDialogFragmentInjector {
    /**
     * Private and empty, so nothing can create the holder; it only names the interface.
     */
    private GrouponModule_CloseShopDialogFragmentInjector() {}

    /**
     * Subcomponent through which GrouponModule supplies members to a CloseShopDialogFragment.
     */
    public interface CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {
        abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {
        }
    }
}
