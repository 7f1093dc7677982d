/*
 * Builds GrouponPresenter instances by pulling a Groupon data source and a scheduler provider from
 * javax.inject providers when get is called, not when the factory is made.
 */
package com.ixrotix.hungrysd17.main.home.groupon.presenter;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.groupon.GrouponDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrouponPresenter_Factory implements Factory<GrouponPresenter> {

    private final Provider<GrouponDataSource> dataSourceProvider;
    private final Provider<BaseSchedulerProvider> schedulerProvider;

    public GrouponPresenter_Factory(Provider<GrouponDataSource> dataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public GrouponPresenter get() {
        // Makes a new presenter on every call and caches nothing here. Whether presenters share
        // the two dependencies depends on what the providers return.
        return new GrouponPresenter(dataSourceProvider.get(), schedulerProvider.get());
    }

    public static GrouponPresenter_Factory create(Provider<GrouponDataSource> dataSourceProvider, Provider<BaseSchedulerProvider> schedulerProvider) {
        return new GrouponPresenter_Factory(dataSourceProvider, schedulerProvider);
    }

}
