/*
 * Injects the presenter into an OrderFragment. injectMembers asks the provider for one presenter,
 * and injectPresenter stores it in the mPresenter field.
 */
package com.ixrotix.hungrysd17.main.order.list;

import com.ixrotix.hungrysd17.main.order.list.contract.OrderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderContract.Presenter> presenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(OrderFragment fragment, OrderContract.Presenter presenter) {
    // The assignment is direct, so mPresenter must stay accessible from this package.
    fragment.mPresenter = presenter;
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
