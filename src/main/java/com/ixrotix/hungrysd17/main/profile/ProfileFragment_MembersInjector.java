package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.repo.login.AccountDataSource;

import dagger.MembersInjector;

/**
 * Sets the profile fragment's account data source. The field must stay non-private for this
 * assignment.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Injects the given {@code AccountDataSource} into the
   * {@link ProfileFragment#accountDataSource} field.
   */
  public static void injectAccountDataSource(ProfileFragment instance,
      AccountDataSource accountDataSource) {
    // Plain field write with no null check or copy.
    instance.accountDataSource = accountDataSource;
  }
}
