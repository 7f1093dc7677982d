/*
 * Gives a SettingsFragment three dependencies through Dagger instead of a presenter: a scheduler
 * provider, an account data source and a profile data source. The constructor stores one Provider
 * for each. injectMembers then reads each provider in turn and passes the value to a matching
 * static method that writes one field. Each static method can also be called alone to set a single
 * field.
 */
package com.ixrotix.hungrysd17.main.profile.settings;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.login.AccountDataSource;
import com.ixrotix.repo.profile.ProfileDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * All three Provider fields are final and assigned once in the constructor. Their get() calls
   * wait until injectMembers runs.
   */
  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;
  private final Provider<AccountDataSource> accountDataSourceProvider;
  private final Provider<ProfileDataSource> profileRepoProvider;

  public SettingsFragment_MembersInjector(Provider<BaseSchedulerProvider> schedulerProviderProvider,
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<ProfileDataSource> profileRepoProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The fields are filled in this fixed order. If one provider's get() throws, the fields after
    // it are left unset.
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectAccountDataSource(instance, accountDataSourceProvider.get());
    injectProfileDataSource(instance, profileRepoProvider.get());
  }

  public static void injectSchedulerProvider(SettingsFragment instance,
      BaseSchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Writes only accountDataSource and does not touch the other two fields.
   */
  public static void injectAccountDataSource(SettingsFragment instance,
      AccountDataSource accountDataSource) {
    instance.accountDataSource = accountDataSource;
  }

  /**
   * The value goes into the fragment's field named profileRepo.
   */
  public static void injectProfileDataSource(SettingsFragment instance,
      ProfileDataSource profileRepo) {
    instance.profileRepo = profileRepo;
  }
}
