/*
 * Fills a DtdTrackingOrderFragment's presenter field from a Dagger provider: injectMembers asks
 * the provider for one presenter and hands it to the static injectPresenter, which does the plain
 * field write.
 */
package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DtdTrackingOrderFragment_MembersInjector implements MembersInjector<DtdTrackingOrderFragment> {
  /**
   * Held until injection time; get() is called once per injectMembers call, never at construction.
   */
  private final Provider<DtdTrackingOrderContract.Presenter> presenterProvider;

  public DtdTrackingOrderFragment_MembersInjector(Provider<DtdTrackingOrderContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DtdTrackingOrderFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the given presenter into the {@link DtdTrackingOrderFragment#presenter} field.
   */
  public static void injectPresenter(DtdTrackingOrderFragment instance,
      DtdTrackingOrderContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
