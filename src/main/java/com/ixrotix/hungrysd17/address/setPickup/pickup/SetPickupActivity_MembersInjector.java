/*
 * Sets the presenter field of SetPickupActivity: injectMembers takes one SetPickupPresenter from
 * the Provider per call and hands it to injectPresenter, which writes the package-private field
 * directly, so both classes must share this package.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPickupActivity_MembersInjector implements MembersInjector<SetPickupActivity> {
  private final Provider<SetPickupPresenter> presenterProvider;

  public SetPickupActivity_MembersInjector(Provider<SetPickupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetPickupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetPickupActivity instance, SetPickupPresenter presenter) {
    instance.presenter = presenter;
  }
}
