/*
 * Declares the AndroidInjector subcomponent for HomeFragment. The private constructor keeps the
 * outer class from being instantiated.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.home.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_HomeFragmentInjector {
  private MainModule_HomeFragmentInjector() {}

  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
