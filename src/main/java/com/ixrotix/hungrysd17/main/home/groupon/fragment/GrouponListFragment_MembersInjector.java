package com.ixrotix.hungrysd17.main.home.groupon.fragment;

import com.ixrotix.basic.util.BaseSchedulerProvider;
import com.ixrotix.repo.groupon.GrouponDataSource;

import dagger.MembersInjector;

/**
 * Writes straight into the fragment's schedulerProvider and dataSource fields, so those fields
 * must stay non-private and keep these names and types.
 */
public final class GrouponListFragment_MembersInjector implements MembersInjector<GrouponListFragment> {

    public static void setSchedulerProvider(GrouponListFragment instance, BaseSchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void setDataSource(GrouponListFragment instance, GrouponDataSource dataSource) {
        instance.dataSource = dataSource;
    }

}
