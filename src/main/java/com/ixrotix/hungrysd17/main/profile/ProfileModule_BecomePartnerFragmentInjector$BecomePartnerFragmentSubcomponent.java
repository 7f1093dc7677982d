package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection on a BecomePartnerFragment instance.
 */
public interface ProfileModule_BecomePartnerFragmentInjector$BecomePartnerFragmentSubcomponent extends AndroidInjector<BecomePartnerFragment> {
  /**
   * Receives the fragment instance, then builds this subcomponent for it.
   */
  abstract class Builder extends AndroidInjector.Builder<BecomePartnerFragment> {
  }
}
