/*
 * Fills two fields of a BaseActivity from Dagger providers: injectMembers fetches a scheduler
 * provider and then a Groupon data source, and hands each to a static setter. The static setters
 * write the fields directly, so they can also be called alone with a value built elsewhere.
 */
package com.ixrotix.hungrysd17.main.base;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.groupon.GrouponDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseSchedulerProvider> schedulerProviderProvider;

  private final Provider<GrouponDataSource> grouponDataSourceProvider;

  public BaseActivity_MembersInjector(Provider<BaseSchedulerProvider> schedulerProviderProvider,
      Provider<GrouponDataSource> grouponDataSourceProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.grouponDataSourceProvider = grouponDataSourceProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each get call asks its provider for a value when injection runs, not when this injector is
    // constructed.
    injectSchedulerProvider(instance, schedulerProviderProvider.get());
    injectGrouponDataSource(instance, grouponDataSourceProvider.get());
  }

  public static void injectSchedulerProvider(
      BaseActivity instance, BaseSchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectGrouponDataSource(
      BaseActivity instance, GrouponDataSource grouponDataSource) {
    instance.grouponDataSource = grouponDataSource;
  }
}
