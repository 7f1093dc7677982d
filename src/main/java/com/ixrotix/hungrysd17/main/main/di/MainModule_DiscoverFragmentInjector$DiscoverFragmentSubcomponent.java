package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.discover.discover.DiscoverFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a DiscoverFragment; its Builder receives the fragment instance.
 */
public interface MainModule_DiscoverFragmentInjector$DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
  abstract class Builder extends AndroidInjector.Builder<DiscoverFragment> {}
}
