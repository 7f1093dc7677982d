/*
 * Sets the presenter field of an AddPickupActivity from an AddPickUpSpotContract.Presenter
 * provider; injectMembers reads the provider once and delegates the assignment to injectPresenter.
 */
package com.ixrotix.hungrysd17.address;

import com.ixrotix.hungrysd17.address.contract.AddPickUpSpotContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddPickupActivity_MembersInjector
    implements MembersInjector<AddPickupActivity> {
  private final Provider<AddPickUpSpotContract.Presenter> presenterProvider;

  public AddPickupActivity_MembersInjector(Provider<AddPickUpSpotContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddPickupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddPickupActivity instance, AddPickUpSpotContract.Presenter presenter) {
    // Direct field assignment, so presenter in AddPickupActivity must not be private.
    instance.presenter = presenter;
  }
}
