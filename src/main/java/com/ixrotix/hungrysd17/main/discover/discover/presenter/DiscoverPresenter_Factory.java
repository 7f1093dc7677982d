/*
 * Creates DiscoverPresenter instances for Dagger from two providers, a discover data source and a
 * scheduler provider. get() queries both and passes their values to the presenter constructor.
 * create() only wraps the providers.
 */
package com.ixrotix.hungrysd17.main.discover.discover.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.discover.DiscoverDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory
    implements Factory<DiscoverPresenter> {
  private final Provider<DiscoverDataSource> discoverDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DiscoverPresenter_Factory(
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.discoverDataSourceProvider = discoverDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiscoverPresenter get() {
    // Every call returns a newly constructed presenter, built with the data source first and the
    // scheduler provider second.
    return new DiscoverPresenter(discoverDataSourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static DiscoverPresenter_Factory create(
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DiscoverPresenter_Factory(discoverDataSourceProvider, schedulerProvider);
  }
}
