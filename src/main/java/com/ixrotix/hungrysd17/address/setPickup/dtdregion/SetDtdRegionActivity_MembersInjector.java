/*
 * Supplies a SetDtdRegionActivity with its presenter: injectMembers takes a presenter from the
 * provider and hands it to the static injectPresenter, which assigns it directly to the activity's
 * mPresenter field.
 */
package com.ixrotix.hungrysd17.address.setPickup.dtdregion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDtdRegionActivity_MembersInjector implements MembersInjector<SetDtdRegionActivity> {
  private final Provider<SetDtdRegionPresenter> presenterProvider;

  public SetDtdRegionActivity_MembersInjector(Provider<SetDtdRegionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetDtdRegionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SetDtdRegionActivity instance,
      SetDtdRegionPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
