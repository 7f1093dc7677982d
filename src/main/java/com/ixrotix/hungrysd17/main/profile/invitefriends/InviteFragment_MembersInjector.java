package com.ixrotix.hungrysd17.main.profile.invitefriends;

import com.ixrotix.hungrysd17.main.profile.invitefriends.contract.InviteContract$Presenter;

import dagger.MembersInjector;

/**
 * Sets the invite fragment's presenter field. The field must be non-private for this direct
 * assignment to compile.
 */
public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  /**
   * Injects the given presenter into the {@link InviteFragment#presenter} field.
   */
  public static void injectPresenter(InviteFragment instance,
      InviteContract$Presenter presenter) {
    // Plain field write with no null check.
    instance.presenter = presenter;
  }
}
