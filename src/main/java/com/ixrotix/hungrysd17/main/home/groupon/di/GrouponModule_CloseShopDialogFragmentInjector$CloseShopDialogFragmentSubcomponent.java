package com.ixrotix.hungrysd17.main.home.groupon.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which GrouponModule supplies members to a CloseShopDialogFragment.
 */
public interface GrouponModule_CloseShopDialogFragmentInjector$CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {
    }
}
