/*
 * Writes a VipContract.Presenter into a VipActivity's mPresenter field. The constructor or create
 * keeps a Provider, and injectMembers asks it for a presenter on each call and hands that
 * presenter to injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.vip;

import com.ixrotix.hungrysd17.main.profile.vip.contract.VipContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  private final Provider<VipContract.Presenter> presenterProvider;

  public VipActivity_MembersInjector(Provider<VipContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipActivity> create(Provider<VipContract.Presenter> presenterProvider) {
    return new VipActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    // A fresh get() runs per call, so whether instances are shared depends on the Provider.
    injectPresenter(instance, presenterProvider.get());
  }

    public static void injectPresenter(VipActivity activity, VipContract.Presenter presenter) {
        activity.mPresenter = presenter;
    }
}
