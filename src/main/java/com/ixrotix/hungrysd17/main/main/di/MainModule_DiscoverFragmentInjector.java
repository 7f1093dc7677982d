/*
 * Declares the AndroidInjector subcomponent for DiscoverFragment. Its Builder extends
 * AndroidInjector.Builder to seed the fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_DiscoverFragmentInjector {
  private MainModule_DiscoverFragmentInjector() {}

  public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
    abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> {}
  }
}
