/*
 * Gives a DishDetailActivity its presenter. injectMembers fetches one presenter from the provider
 * and passes it to the static injectPresenter, which stores it in the activity's mPresenter field.
 */
package com.ixrotix.hungrysd17.main.dishdetails;

import com.ixrotix.hungrysd17.main.dishdetails.contract.DishDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DishDetailActivity_MembersInjector implements MembersInjector<DishDetailActivity> {
  private final Provider<DishDetailContract.Presenter> presenterProvider;

  public DishDetailActivity_MembersInjector(Provider<DishDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DishDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DishDetailActivity instance, DishDetailContract.Presenter presenter) {
    // The value is stored as given; the field has to stay non-private for this direct write.
    instance.mPresenter = presenter;
  }
}
