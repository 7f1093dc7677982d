package com.ixrotix.hungrysd17.main.profile.becomepartner;

import com.ixrotix.hungrysd17.main.profile.becomepartner.contract.BecomePartnerContract$Presenter;

import dagger.MembersInjector;

/**
 * Sets the partner fragment's presenter field. The field must be non-private for this direct
 * assignment to compile.
 */
public final class BecomePartnerFragment_MembersInjector implements MembersInjector<BecomePartnerFragment> {
  /**
   * Injects the given presenter into the {@link BecomePartnerFragment#presenter} field.
   */
  public static void injectPresenter(BecomePartnerFragment instance,
      BecomePartnerContract$Presenter presenter) {
    // Plain field write with no null check.
    instance.presenter = presenter;
  }
}
