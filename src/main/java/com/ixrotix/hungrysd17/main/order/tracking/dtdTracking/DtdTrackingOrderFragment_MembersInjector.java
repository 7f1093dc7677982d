package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking;

import dagger.MembersInjector;

/**
 * Sets the fragment's presenter field. The field must be non-private for this direct assignment to
 * compile.
 */
public final class DtdTrackingOrderFragment_MembersInjector implements MembersInjector<DtdTrackingOrderFragment> {
  /**
   * Injects the given presenter into the {@link DtdTrackingOrderFragment#presenter} field.
   */
  public static void injectPresenter(DtdTrackingOrderFragment instance,
      DtdTrackingOrderContract$Presenter presenter) {
    // Plain field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
