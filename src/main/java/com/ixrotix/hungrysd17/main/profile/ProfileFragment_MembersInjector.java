/*
 * Fills a ProfileFragment's accountDataSource field. Either create or the constructor stores a
 * Dagger provider, and each injectMembers call pulls one AccountDataSource from it and passes it
 * to the static injectAccountDataSource for the field write.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.repo.login.AccountDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  public ProfileFragment_MembersInjector(Provider<AccountDataSource> accountDataSourceProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<AccountDataSource> accountDataSourceProvider) {
    return new ProfileFragment_MembersInjector(accountDataSourceProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked again on every call, so injecting the same fragment twice reassigns
    // the field with whatever the provider returns the second time.
    injectAccountDataSource(instance, accountDataSourceProvider.get());
  }

  /**
   * Injects the given {@code AccountDataSource} into the
   * {@link ProfileFragment#accountDataSource} field.
   */
  public static void injectAccountDataSource(ProfileFragment instance,
      AccountDataSource accountDataSource) {
    instance.accountDataSource = accountDataSource;
  }
}
