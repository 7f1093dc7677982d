/*
 * Gives a CouponListFragment its presenter through Dagger. The Provider is stored at construction
 * and is queried only inside injectMembers, which passes the result to the static injectPresenter
 * that writes the fragment's presenter field.
 */
package com.ixrotix.hungrysd17.main.profile.mycoupons;

import com.ixrotix.hungrysd17.main.profile.mycoupons.contract.CouponListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponListFragment_MembersInjector implements MembersInjector<CouponListFragment> {
  private final Provider<CouponListContract.Presenter> presenterProvider;

  public CouponListFragment_MembersInjector(Provider<CouponListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponListFragment instance) {
    // The presenter is fetched only at injection time, so the fragment has no presenter until this
    // method has run.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The write is direct and unchecked, so a null from the caller is stored as null.
   */
  public static void injectPresenter(CouponListFragment instance, CouponListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
