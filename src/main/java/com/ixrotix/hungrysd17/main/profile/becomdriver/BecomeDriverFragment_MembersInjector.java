package com.ixrotix.hungrysd17.main.profile.becomdriver;

import com.ixrotix.hungrysd17.main.profile.becomdriver.contract.BecomeDriverContract$Presenter;

import dagger.MembersInjector;

/**
 * Sets the driver fragment's presenter field. The field must be non-private for this direct
 * assignment to compile.
 */
public final class BecomeDriverFragment_MembersInjector implements MembersInjector<BecomeDriverFragment> {
  /**
   * Injects the given presenter into the {@link BecomeDriverFragment#presenter} field.
   */
  public static void injectPresenter(BecomeDriverFragment instance,
      BecomeDriverContract$Presenter presenter) {
    // Plain field write with no null check.
    instance.presenter = presenter;
  }
}
