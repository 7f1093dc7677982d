/*
 * Gives an InviteFragment its presenter: the Dagger provider held from construction is queried
 * once per injectMembers call, and the result is assigned through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.invitefriends;

import com.ixrotix.hungrysd17.main.profile.invitefriends.contract.InviteContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  /**
   * Final and set only by the constructor, so one injector always draws from the same provider for
   * every fragment it injects.
   */
  private final Provider<InviteContract.Presenter> presenterProvider;

  public InviteFragment_MembersInjector(Provider<InviteContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFragment> create(Provider<InviteContract.Presenter> presenterProvider) {
    return new InviteFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the given presenter into the {@link InviteFragment#presenter} field.
   */
  public static void injectPresenter(InviteFragment instance,
      InviteContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
