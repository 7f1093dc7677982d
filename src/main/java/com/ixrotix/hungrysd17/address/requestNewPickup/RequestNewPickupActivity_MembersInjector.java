package com.ixrotix.hungrysd17.address.requestNewPickup;

import dagger.MembersInjector;

public final class RequestNewPickupActivity_MembersInjector
    implements MembersInjector<RequestNewPickupActivity> {
  /**
   * Assigns the field directly, so presenter must stay non-private in RequestNewPickupActivity.
   */
  public static void injectPresenter(
      RequestNewPickupActivity instance,
      RequestNewPickupPresenter presenter) {
    instance.presenter = presenter;
  }
}
