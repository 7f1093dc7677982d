/*
 * Fills a GrouponListFragment's scheduler and Groupon data-source fields from two javax.inject
 * providers. A caller builds the injector through create or the constructor, then calls
 * injectMembers once the fragment exists. The static setters let other code assign either field by
 * hand without providers.
 */
package com.ixrotix.hungrysd17.main.home.groupon.fragment;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.groupon.GrouponDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes straight into the fragment's schedulerProvider and grouponDataSource fields, so those fields
 * must stay non-private and keep these names and types.
 */
public final class GrouponListFragment_MembersInjector implements MembersInjector<GrouponListFragment> {
    /**
     * Only the providers are kept here, and get is called only inside injectMembers, so a null
     * provider fails with NullPointerException at injection time rather than at construction.
     */
    private final Provider<BaseSchedulerProvider> schedulerProvider;
    private final Provider<GrouponDataSource> dataSourceProvider;

    public GrouponListFragment_MembersInjector(Provider<BaseSchedulerProvider> schedulerProvider, Provider<GrouponDataSource> dataSourceProvider) {
        this.schedulerProvider = schedulerProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MembersInjector<GrouponListFragment> create(Provider<BaseSchedulerProvider> schedulerProvider, Provider<GrouponDataSource> dataSourceProvider) {
        return new GrouponListFragment_MembersInjector(schedulerProvider, dataSourceProvider);
    }

    @Override
    public void injectMembers(GrouponListFragment instance) {
        // The scheduler is set before the data source. If the second provider's get throws, the
        // fragment keeps the scheduler but gets no data source.
        setSchedulerProvider(instance, schedulerProvider.get());
        setDataSource(instance, dataSourceProvider.get());
    }

    public static void setSchedulerProvider(GrouponListFragment instance, BaseSchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setDataSource(GrouponListFragment instance, GrouponDataSource dataSource) {
        instance.grouponDataSource = dataSource;
    }

}
