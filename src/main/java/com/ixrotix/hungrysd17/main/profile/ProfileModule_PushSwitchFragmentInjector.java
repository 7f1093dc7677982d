/*
 * Holds an AndroidInjector subcomponent type for PushSwitchFragment together with its Builder; the
 * private constructor keeps the holder class itself from being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.settings.pushswitch.PushSwitchFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_PushSwitchFragmentInjector {
  private ProfileModule_PushSwitchFragmentInjector() {}

  public interface PushSwitchFragmentSubcomponent extends AndroidInjector<PushSwitchFragment> {
    abstract class Builder extends AndroidInjector.Builder<PushSwitchFragment> {
    }
  }
}
