/*
 * Supplies a RestaurantFragment with its presenter. injectMembers reads one value from the stored
 * provider and writes it through the static injectPresenter, which can also be called on its own.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant;

import com.ixrotix.hungrysd17.main.discover.restaurant.contract.RestaurantContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantFragment_MembersInjector implements MembersInjector<RestaurantFragment> {
  private final Provider<RestaurantContract.Presenter> presenterProvider;

  public RestaurantFragment_MembersInjector(Provider<RestaurantContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RestaurantFragment instance) {
    // The provider is queried once each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RestaurantFragment instance, RestaurantContract.Presenter presenter) {
    // Plain field assignment; the field must remain reachable from this package.
    instance.mPresenter = presenter;
  }
}
