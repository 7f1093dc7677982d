package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which FreeDeliveryModule supplies members to a SearchFragment.
 */
public interface FreeDeliveryModule_SearchFragmentInjector$SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
    }
}
