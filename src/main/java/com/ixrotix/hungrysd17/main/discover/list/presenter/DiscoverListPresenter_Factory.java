/*
 * Produces DiscoverListPresenter objects for Dagger from the same two dependency types as
 * DiscoverPresenter_Factory: a discover data source and a scheduler provider. Both providers are
 * kept and only queried when get() runs.
 */
package com.ixrotix.hungrysd17.main.discover.list.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.discover.DiscoverDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverListPresenter_Factory
    implements Factory<DiscoverListPresenter> {
  private final Provider<DiscoverDataSource> discoverDataSourceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DiscoverListPresenter_Factory(
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.discoverDataSourceProvider = discoverDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiscoverListPresenter get() {
    // Constructs a new presenter on each call, passing the data source and then the scheduler
    // provider, in constructor order.
    return new DiscoverListPresenter(discoverDataSourceProvider.get(), schedulerProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static DiscoverListPresenter_Factory create(
      Provider<DiscoverDataSource> discoverDataSourceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DiscoverListPresenter_Factory(discoverDataSourceProvider, schedulerProvider);
  }
}
