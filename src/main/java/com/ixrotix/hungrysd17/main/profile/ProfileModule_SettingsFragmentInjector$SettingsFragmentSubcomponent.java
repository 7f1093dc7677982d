package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.settings.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection on a SettingsFragment instance.
 */
public interface ProfileModule_SettingsFragmentInjector$SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
  /**
   * Receives the fragment instance, then builds this subcomponent for it.
   */
  abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {
  }
}
