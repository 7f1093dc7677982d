package com.ixrotix.hungrysd17.address;

import com.ixrotix.hungrysd17.address.contract.AddressContract$Presenter;

import dagger.MembersInjector;

public final class AddressActivity_MembersInjector
    implements MembersInjector<AddressActivity> {
  /**
   * Assigns the field directly, so presenter must stay non-private in AddressActivity.
   */
  public static void injectPresenter(
      AddressActivity instance, AddressContract$Presenter presenter) {
    instance.presenter = presenter;
  }
}
