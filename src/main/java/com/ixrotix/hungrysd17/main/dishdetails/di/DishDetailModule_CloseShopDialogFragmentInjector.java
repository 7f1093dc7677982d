/*
 * Holds one subcomponent type for injecting CloseShopDialogFragment; free delivery and groupon
 * packages declare matching holders.
 */
package com.ixrotix.hungrysd17.main.dishdetails.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

public abstract class DishDetailModule_CloseShopDialogFragmentInjector {
    private DishDetailModule_CloseShopDialogFragmentInjector() {}

    /**
     * Subcomponent through which DishDetailModule supplies members to a CloseShopDialogFragment.
     */
    public interface CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {
        /**
         * Implicitly public and static; AndroidInjector.Builder's create seeds the fragment, then
         * builds.
         */
        abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {
        }
    }
}
