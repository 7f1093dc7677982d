package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a RestaurantFragment; its Builder receives the fragment instance.
 */
public interface MainModule_RestaurantFragmentInjector$RestaurantFragmentSubcomponent extends AndroidInjector<RestaurantFragment> {
  abstract class Builder extends AndroidInjector.Builder<RestaurantFragment> {}
}
