/*
 * Gives a NotificationFragment its presenter through Dagger. The constructor saves a Provider, and
 * injectMembers pulls one presenter from it and hands that presenter to the static
 * injectPresenter, which writes the fragment's presenter field.
 */
package com.ixrotix.hungrysd17.main.profile.notification;

import com.ixrotix.hungrysd17.main.profile.notification.contract.NotificationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationContract.Presenter> presenterProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    // Calling injectMembers again asks the provider again and overwrites the earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so the same field write can be done by hand, for example with a test
   * presenter.
   */
  public static void injectPresenter(NotificationFragment instance,
      NotificationContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
