/*
 * Supplies FreeDeliveryPresenter objects to Dagger. The factory keeps four providers: the init,
 * home and update data sources and the scheduler provider. get resolves each of them and passes
 * the results to the presenter constructor. The static create method mirrors the constructor.
 * Nothing is cached here, so every get call builds a new presenter.
 */
package com.ixrotix.hungrysd17.main.home.freedelivery.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.home.HomeDataSource;
import com.ixrotix.repo.initdata.InitDataSource;
import com.ixrotix.repo.updateData.UpdateDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeDeliveryPresenter_Factory implements Factory<FreeDeliveryPresenter> {
  private final Provider<InitDataSource> initDataSourceProvider;
  private final Provider<HomeDataSource> homeDataSourceProvider;
  private final Provider<UpdateDataSource> updateDataSourceProvider;
  private final Provider<BaseSchedulerProvider> schedulerProvider;
  /**
   * Stores the four providers without calling them; resolution is deferred to get.
   */
  public FreeDeliveryPresenter_Factory(Provider<InitDataSource> initDataSourceProvider, Provider<HomeDataSource> homeDataSourceProvider, Provider<UpdateDataSource> updateDataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
      this.initDataSourceProvider = initDataSourceProvider;
      this.homeDataSourceProvider = homeDataSourceProvider;
      this.updateDataSourceProvider = updateDataSourceProvider;
      this.schedulerProvider = schedulerProvider;
  }
  @Override
  public FreeDeliveryPresenter get() {
    // Arguments follow the presenter constructor's order: init, home, update, then scheduler.
    return new FreeDeliveryPresenter(initDataSourceProvider.get(), homeDataSourceProvider.get(), updateDataSourceProvider.get(), schedulerProvider.get());
  }

  public static FreeDeliveryPresenter_Factory create(Provider<InitDataSource> initDataSourceProvider,
       Provider<HomeDataSource> homeDataSourceProvider, Provider<UpdateDataSource> updateDataSourceProvider,
       Provider<BaseSchedulerProvider> schedulerProvider) {
    return new FreeDeliveryPresenter_Factory(initDataSourceProvider, homeDataSourceProvider, updateDataSourceProvider, schedulerProvider);
  }
}
