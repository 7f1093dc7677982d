package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection on an InviteFragment instance.
 */
public interface ProfileModule_InviteFragmentInjector$InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
  /**
   * Receives the fragment instance, then builds this subcomponent for it.
   */
  abstract class Builder extends AndroidInjector.Builder<InviteFragment> {
  }
}
