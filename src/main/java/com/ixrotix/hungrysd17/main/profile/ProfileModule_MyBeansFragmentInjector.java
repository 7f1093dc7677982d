/*
 * Holds an AndroidInjector subcomponent type for MyBeansFragment with its Builder; the private
 * constructor keeps the holder class from being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.mybeans.MyBeansFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_MyBeansFragmentInjector {
  private ProfileModule_MyBeansFragmentInjector() {}

  public interface MyBeansFragmentSubcomponent extends AndroidInjector<MyBeansFragment> {
    abstract class Builder extends AndroidInjector.Builder<MyBeansFragment> {
    }
  }
}
