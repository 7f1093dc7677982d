/*
 * Declares the AndroidInjector subcomponent for AddCardFragment. Its abstract Builder extends
 * AndroidInjector.Builder to seed the fragment and build the injector.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_AddCardFragmentInjector {
  private ProfileModule_AddCardFragmentInjector() {}

  public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddCardFragment> {
    }
  }
}
