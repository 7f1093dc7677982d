/*
 * Declares the AndroidInjector subcomponent for RestaurantFragment. Its abstract Builder extends
 * AndroidInjector.Builder to seed the fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.discover.restaurant.RestaurantFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_RestaurantFragmentInjector {
  private MainModule_RestaurantFragmentInjector() {}

  public interface RestaurantFragmentSubcomponent extends AndroidInjector<RestaurantFragment> {
    abstract class Builder extends AndroidInjector.Builder<RestaurantFragment> {}
  }
}
