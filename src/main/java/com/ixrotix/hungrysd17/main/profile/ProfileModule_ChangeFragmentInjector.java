/*
 * Holds an AndroidInjector subcomponent type for ChangeFragment with its Builder; the private
 * constructor keeps the holder class from being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_ChangeFragmentInjector {
  private ProfileModule_ChangeFragmentInjector() {}

  public interface ChangeFragmentSubcomponent extends AndroidInjector<ChangeFragment> {
    abstract class Builder extends AndroidInjector.Builder<ChangeFragment> {
    }
  }
}
