/*
 * Sets the presenter field of an OrderDetailsFragment. injectMembers takes a presenter from the
 * stored provider and passes it to the static injectPresenter. injectPresenter writes the field
 * and can also be used without a provider.
 */
package com.ixrotix.hungrysd17.main.order.details;

import com.ixrotix.hungrysd17.main.order.details.contract.OrderDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<OrderDetailsContract.Presenter> presenterProvider;

  public OrderDetailsFragment_MembersInjector(
      Provider<OrderDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(
      OrderDetailsFragment fragment, OrderDetailsContract.Presenter presenter) {
    fragment.presenter = presenter;
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // The provider is queried on each injection, so repeated injections may assign different
    // presenters, depending on its scoping.
    injectPresenter(instance, presenterProvider.get());
  }
}
