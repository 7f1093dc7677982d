package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.home.home.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a HomeFragment; its Builder receives the fragment instance.
 */
public interface MainModule_HomeFragmentInjector$HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
}
