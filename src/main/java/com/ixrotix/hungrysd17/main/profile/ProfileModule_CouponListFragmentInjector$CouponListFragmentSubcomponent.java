package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.mycoupons.CouponListFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that performs member injection on a CouponListFragment instance.
 */
public interface ProfileModule_CouponListFragmentInjector$CouponListFragmentSubcomponent extends AndroidInjector<CouponListFragment> {
  /**
   * Receives the fragment instance, then builds this subcomponent for it.
   */
  abstract class Builder extends AndroidInjector.Builder<CouponListFragment> {
  }
}
