package com.ixrotix.hungrysd17.address;

import com.ixrotix.hungrysd17.address.contract.AddPickUpSpotContract$Presenter;

import dagger.MembersInjector;

public final class AddPickupActivity_MembersInjector
    implements MembersInjector<AddPickupActivity> {
  /**
   * Assigns the field directly, so presenter must stay non-private in AddPickupActivity.
   */
  public static void injectPresenter(
      AddPickupActivity instance, AddPickUpSpotContract$Presenter presenter) {
    instance.presenter = presenter;
  }
}
