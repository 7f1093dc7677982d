package com.ixrotix.hungrysd17.main.home.groupon;

import com.ixrotix.hungrysd17.main.home.groupon.contract.GrouponContract;

import dagger.MembersInjector;

public final class GrouponActivity_MembersInjector implements MembersInjector<GrouponActivity> {
  /**
   * Sets the presenter field directly, so it must not be private.
   */
  public static void injectPresenter(GrouponActivity instance, GrouponContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
