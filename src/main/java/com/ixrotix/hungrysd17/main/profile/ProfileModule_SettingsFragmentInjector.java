/*
 * Holds an AndroidInjector subcomponent type for SettingsFragment and its Builder; the private
 * constructor keeps the holder class itself from ever being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_SettingsFragmentInjector {
  private ProfileModule_SettingsFragmentInjector() {}

  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
    }
  }
}
