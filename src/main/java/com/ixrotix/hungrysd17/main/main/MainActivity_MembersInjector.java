/*
 * Sets the presenter field of a MainActivity. injectMembers takes a presenter from the stored
 * provider and hands it to the static injectPresenter, which does the assignment and can also be
 * called directly.
 */
package com.ixrotix.hungrysd17.main.main;

import com.ixrotix.hungrysd17.main.main.contract.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(MainActivity activity, MainContract.Presenter presenter) {
    activity.presenter = presenter;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
