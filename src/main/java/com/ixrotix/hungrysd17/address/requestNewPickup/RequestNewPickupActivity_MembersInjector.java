/*
 * Injects a RequestNewPickupPresenter into RequestNewPickupActivity's presenter field; the
 * activity's onCreate calls presenter.attachView, so this injection must be done before that call
 * is reached.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RequestNewPickupActivity_MembersInjector
    implements MembersInjector<RequestNewPickupActivity> {
  private final Provider<RequestNewPickupPresenter> presenterProvider;

  public RequestNewPickupActivity_MembersInjector(Provider<RequestNewPickupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RequestNewPickupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RequestNewPickupActivity instance,
      RequestNewPickupPresenter presenter) {
    // Typed to the concrete presenter class rather than a contract interface.
    instance.presenter = presenter;
  }
}
