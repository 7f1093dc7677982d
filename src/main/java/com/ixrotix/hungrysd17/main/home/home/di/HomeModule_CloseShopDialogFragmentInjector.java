/*
 * Declares the injector for CloseShopDialogFragment. The nested subcomponent extends
 * AndroidInjector for it, and its Builder extends AndroidInjector.Builder, which seeds the
 * fragment and builds the injector.
 */
package com.ixrotix.hungrysd17.main.home.home.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.android.AndroidInjector;

public abstract class HomeModule_CloseShopDialogFragmentInjector {
    private HomeModule_CloseShopDialogFragmentInjector() {}

    public interface CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {

        abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {

        }
    }
}
