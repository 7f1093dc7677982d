/*
 * Declares the AndroidInjector subcomponent for DiscoverListFragment. Its abstract Builder extends
 * AndroidInjector.Builder to seed that fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_DiscoverListFragmentInjector {
  private MainModule_DiscoverListFragmentInjector() {}

  public interface DiscoverListFragmentSubcomponent extends AndroidInjector<DiscoverListFragment> {
    abstract class Builder extends AndroidInjector.Builder<DiscoverListFragment> {}
  }
}
