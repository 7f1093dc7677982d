package com.ixrotix.hungrysd17.main.home.groupon.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which GrouponModule supplies members to a SearchFragment.
 */
public interface GrouponModule_SearchFragmentInjector$SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
    }
}
