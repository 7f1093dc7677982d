package com.ixrotix.hungrysd17.main.home.freedelivery.fragment;

import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryFragmentContract$Presenter;

import dagger.MembersInjector;

public final class FreeDeliveryListFragment_MembersInjector implements MembersInjector<FreeDeliveryListFragment> {
  /**
   * Assigns the presenter field directly, so it must stay visible to this package.
   */
  public static void injectPresenter(FreeDeliveryListFragment instance, FreeDeliveryFragmentContract$Presenter presenter) {
    instance.presenter = presenter;
  }
}
