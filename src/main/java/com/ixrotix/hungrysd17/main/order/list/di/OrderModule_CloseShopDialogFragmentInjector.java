package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.home.home.view.CloseShopDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a CloseShopDialogFragment shown by the order screens. Its
 * Builder lets AndroidInjector bind the instance.
 */
@Subcomponent
public abstract class OrderModule_CloseShopDialogFragmentInjector {
    private OrderModule_CloseShopDialogFragmentInjector() {}

    public interface CloseShopDialogFragmentSubcomponent extends AndroidInjector<CloseShopDialogFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<CloseShopDialogFragment> {

        }
    }
}
