/*
 * Sets the presenter field of a GrouponActivity from a stored GrouponContract.Presenter provider.
 * injectMembers fetches a presenter from the provider and defers to the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.home.groupon;

import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GrouponActivity_MembersInjector implements MembersInjector<GrouponActivity> {
  private final Provider<GrouponContract.Presenter> presenterProvider;

  public GrouponActivity_MembersInjector(Provider<GrouponContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GrouponActivity> create(Provider<GrouponContract.Presenter> presenterProvider) {
    return new GrouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GrouponActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GrouponActivity instance, GrouponContract.Presenter presenter) {
    // Here the target field is named presenter, not mPresenter; the direct write means it must
    // stay non-private.
    instance.presenter = presenter;
  }
}
