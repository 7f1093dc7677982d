/*
 * Injects a FreeDeliveryContract.Presenter into a FreeDeliveryActivity's mPresenter field.
 * injectMembers fetches a presenter from the stored provider and passes it to the static
 * injectPresenter. injectPresenter can also be called directly when a presenter is already in
 * hand.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery;

import com.ixrotix.hungrysd17.main.home.freedelivery.contract.FreeDeliveryContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FreeDeliveryActivity_MembersInjector implements MembersInjector<FreeDeliveryActivity> {
  private final Provider<FreeDeliveryContract.Presenter> presenterProvider;

  public FreeDeliveryActivity_MembersInjector(Provider<FreeDeliveryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FreeDeliveryActivity> create(Provider<FreeDeliveryContract.Presenter> presenterProvider) {
    return new FreeDeliveryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FreeDeliveryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FreeDeliveryActivity instance, FreeDeliveryContract.Presenter presenter) {
    // Writes the field directly, so mPresenter must not be private; any earlier value is replaced.
    instance.mPresenter = presenter;
  }
}
