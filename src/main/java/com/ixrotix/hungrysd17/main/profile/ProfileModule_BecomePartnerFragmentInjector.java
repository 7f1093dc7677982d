/*
 * Declares the AndroidInjector subcomponent for BecomePartnerFragment. Its abstract Builder
 * extends AndroidInjector.Builder to seed the fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.becomepartner.BecomePartnerFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_BecomePartnerFragmentInjector {
  private ProfileModule_BecomePartnerFragmentInjector() {}

  public interface BecomePartnerFragmentSubcomponent extends AndroidInjector<BecomePartnerFragment> {
    abstract class Builder extends AndroidInjector.Builder<BecomePartnerFragment> {
    }
  }
}
