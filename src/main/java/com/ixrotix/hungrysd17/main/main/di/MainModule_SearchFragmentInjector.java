/*
 * Declares the AndroidInjector subcomponent for SearchFragment under the main screen. Its Builder
 * extends AndroidInjector.Builder to seed it.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_SearchFragmentInjector {
  private MainModule_SearchFragmentInjector() {}

  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
  }
}
