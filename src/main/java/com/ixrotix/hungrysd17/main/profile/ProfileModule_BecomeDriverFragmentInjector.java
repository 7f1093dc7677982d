/*
 * Declares the AndroidInjector subcomponent for BecomeDriverFragment. Its abstract Builder extends
 * AndroidInjector.Builder to seed the fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.becomdriver.BecomeDriverFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_BecomeDriverFragmentInjector {
  private ProfileModule_BecomeDriverFragmentInjector() {}

  public interface BecomeDriverFragmentSubcomponent extends AndroidInjector<BecomeDriverFragment> {
    abstract class Builder extends AndroidInjector.Builder<BecomeDriverFragment> {
    }
  }
}
