/*
 * Declares the AndroidInjector subcomponent for ProfileFragment. Its Builder extends
 * AndroidInjector.Builder, which takes the fragment instance.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.profile.ProfileFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_ProfileFragmentInjector {
  private MainModule_ProfileFragmentInjector() {}

  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
