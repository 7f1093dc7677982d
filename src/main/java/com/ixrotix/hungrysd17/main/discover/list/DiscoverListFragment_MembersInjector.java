/*
 * Injects the presenter of a DiscoverListFragment. injectMembers takes one value from the stored
 * provider and hands it to the static injectPresenter, which writes it into the fragment's
 * mPresenter field.
 */
package com.ixrotix.hungrysd17.main.discover.list;

import com.ixrotix.hungrysd17.main.discover.list.contract.DiscoverListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverListFragment_MembersInjector implements MembersInjector<DiscoverListFragment> {
  private final Provider<DiscoverListContract.Presenter> presenterProvider;

  public DiscoverListFragment_MembersInjector(Provider<DiscoverListContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DiscoverListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiscoverListFragment instance, DiscoverListContract.Presenter presenter) {
    // The field is written directly, so renaming it or making it private breaks this assignment.
    instance.mPresenter = presenter;
  }
}
