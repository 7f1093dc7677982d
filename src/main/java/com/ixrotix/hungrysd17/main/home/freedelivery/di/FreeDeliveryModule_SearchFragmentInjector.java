/*
 * Holds one subcomponent type for injecting SearchFragment; the groupon package declares a
 * matching holder for the same fragment.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class FreeDeliveryModule_SearchFragmentInjector {
    /**
     * Private and empty, so the holder has no instances.
     */
    private FreeDeliveryModule_SearchFragmentInjector() {}

    /**
     * Subcomponent through which FreeDeliveryModule supplies members to a SearchFragment.
     */
    public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
