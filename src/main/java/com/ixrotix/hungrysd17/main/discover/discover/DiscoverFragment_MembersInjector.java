/*
 * Sets the presenter field of a DiscoverFragment from a single Dagger provider. This happens
 * either through injectMembers or by calling the static injectPresenter with a presenter already
 * in hand.
 */
package com.ixrotix.hungrysd17.main.discover.discover;

import com.ixrotix.hungrysd17.main.discover.discover.contract.DiscoverContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<DiscoverContract.Presenter> presenterProvider;

  public DiscoverFragment_MembersInjector(Provider<DiscoverContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // One get() call per injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiscoverFragment instance, DiscoverContract.Presenter presenter) {
    // Assigns the value as passed, with no check, to a field that must stay visible within this
    // package.
    instance.presenter = presenter;
  }
}
