package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a SearchFragment; its Builder receives the fragment instance.
 */
public interface MainModule_SearchFragmentInjector$SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
  abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
}
