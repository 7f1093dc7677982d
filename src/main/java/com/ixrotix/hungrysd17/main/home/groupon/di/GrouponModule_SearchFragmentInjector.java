/*
 * Holds one subcomponent type for injecting SearchFragment, distinct from the free delivery
 * package's interface of the same name.
 */
package com.ixrotix.hungrysd17.main.home.groupon.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class GrouponModule_SearchFragmentInjector {
    /**
     * Private, so the holder is never instantiated.
     */
    private GrouponModule_SearchFragmentInjector() {}

    /**
     * Subcomponent through which GrouponModule supplies members to a SearchFragment.
     */
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
