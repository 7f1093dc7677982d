/*
 * Holds an AndroidInjector subcomponent type for InviteFragment with its Builder; the private
 * constructor keeps the holder class from being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.invitefriends.InviteFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_InviteFragmentInjector {
  private ProfileModule_InviteFragmentInjector() {}

  public interface InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
    abstract class Builder extends AndroidInjector.Builder<InviteFragment> {
    }
  }
}
