/*
 * Declares an AndroidInjector subcomponent for SearchFragment under the VIP menu. Its Builder
 * extends AndroidInjector.Builder to seed the fragment.
 */
package com.ixrotix.hungrysd17.main.home.vip.di;

import com.ixrotix.hungrysd17.main.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class VipMenuModule_SearchFragmentInjector {
  private VipMenuModule_SearchFragmentInjector() {}

  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    abstract class Builder extends AndroidInjector.Builder<SearchFragment> {}
  }
}
