package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.settings.change.ChangeFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection on a ChangeFragment instance.
 */
public interface ProfileModule_ChangeFragmentInjector$ChangeFragmentSubcomponent extends AndroidInjector<ChangeFragment> {
  /**
   * Receives the fragment instance, then builds this subcomponent for it.
   */
  abstract class Builder extends AndroidInjector.Builder<ChangeFragment> {
  }
}
