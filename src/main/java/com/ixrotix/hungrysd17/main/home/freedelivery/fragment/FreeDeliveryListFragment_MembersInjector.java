/*
 * Injects the presenter into a FreeDeliveryListFragment. injectMembers asks the stored provider
 * for a FreeDeliveryFragmentContract.Presenter and hands it to the static injectPresenter, which
 * assigns it to the fragment's mPresenter field. Each injectMembers call takes a fresh get from
 * the provider.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.fragment;

import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryFragmentContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreeDeliveryListFragment_MembersInjector implements MembersInjector<FreeDeliveryListFragment> {
  private final Provider<FreeDeliveryFragmentContract.Presenter> presenterProvider;

  public FreeDeliveryListFragment_MembersInjector(Provider<FreeDeliveryFragmentContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeDeliveryListFragment> create(Provider<FreeDeliveryFragmentContract.Presenter> presenterProvider) {
    return new FreeDeliveryListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeDeliveryListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FreeDeliveryListFragment instance, FreeDeliveryFragmentContract.Presenter presenter) {
    // Overwrites any presenter already set; the field is assigned directly, so it cannot be
    // private.
    instance.mPresenter = presenter;
  }
}
