/*
 * Holds an AndroidInjector subcomponent type for CouponListFragment and its Builder; the private
 * constructor keeps the holder class itself from ever being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_CouponListFragmentInjector {
  private ProfileModule_CouponListFragmentInjector() {}

  public interface CouponListFragmentSubcomponent extends AndroidInjector<CouponListFragment> {
    abstract class Builder extends AndroidInjector.Builder<CouponListFragment> {
    }
  }
}
