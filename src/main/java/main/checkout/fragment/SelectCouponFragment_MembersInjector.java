/*
 * Sets SelectCouponFragment's presenter from a Dagger Provider. Each injectMembers call gets one
 * presenter from the provider and writes it through injectPresenter.
 */
package main.checkout.fragment;

import com.ixrotix.hungrysd17.main.profile.mycoupons.contract.CouponListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponFragment_MembersInjector implements MembersInjector<SelectCouponFragment> {
  private final Provider<CouponListContract.Presenter> presenterProvider;

  public SelectCouponFragment_MembersInjector(Provider<CouponListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectCouponFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static, so a caller that already holds a presenter can set the field without a
   * provider.
   */
  public static void injectPresenter(SelectCouponFragment instance, CouponListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
