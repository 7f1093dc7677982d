package com.ixrotix.hungrysd17.main.home.freedelivery;

import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract$Presenter;

import dagger.MembersInjector;

public final class FreeDeliveryActivity_MembersInjector implements MembersInjector<FreeDeliveryActivity> {
  /**
   * Writes the field directly, so mPresenter must not be private.
   */
  public static void injectPresenter(FreeDeliveryActivity instance, FreeDeliveryContract$Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
