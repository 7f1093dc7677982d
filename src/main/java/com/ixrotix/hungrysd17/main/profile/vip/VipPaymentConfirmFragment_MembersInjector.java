/*
 * Sets the mPresenter field of a VipPaymentConfirmFragment from a Provider of
 * VipPayContract.Presenter. The Provider is stored at construction and queried only when
 * injectMembers runs, so nothing is fetched before injection.
 */
package com.ixrotix.hungrysd17.main.profile.vip;

import com.ixrotix.hungrysd17.main.profile.vip.contract.VipPayContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipPaymentConfirmFragment_MembersInjector implements MembersInjector<VipPaymentConfirmFragment> {
  private final Provider<VipPayContract.Presenter> presenterProvider;

  public VipPaymentConfirmFragment_MembersInjector(Provider<VipPayContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipPaymentConfirmFragment> create(Provider<VipPayContract.Presenter> presenterProvider) {
    return new VipPaymentConfirmFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipPaymentConfirmFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

    /**
     * Static, so a caller that already holds a presenter can set the field without a Provider. It
     * overwrites any earlier value.
     */
    public static void injectPresenter(VipPaymentConfirmFragment fragment, VipPayContract.Presenter presenter) {
        fragment.mPresenter = presenter;
    }
}
