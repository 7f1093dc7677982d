/*
 * Supplies a CloseShopDialogFragment with an InitDataSource by writing its initDataSource field.
 * That field must therefore stay reachable from this package and keep its name and type.
 */
package com.ixrotix.hungrysd17.main.home.home.view;

import com.ixrotix.repo.initdata.InitDataSource;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseShopDialogFragment_MembersInjector implements MembersInjector<CloseShopDialogFragment> {
    private final Provider<InitDataSource> initDataSourceProvider;

    public CloseShopDialogFragment_MembersInjector(Provider<InitDataSource> initDataSourceProvider) {
        this.initDataSourceProvider = initDataSourceProvider;
    }

    public static MembersInjector<CloseShopDialogFragment> create(Provider<InitDataSource> initDataSourceProvider) {
        return new CloseShopDialogFragment_MembersInjector(initDataSourceProvider);
    }

    @Override
    public void injectMembers(CloseShopDialogFragment instance) {
        // The provider is asked once per injectMembers call, so the dialog holds whatever object
        // the provider returned at that moment.
        setInitDataSource(instance, initDataSourceProvider.get());
    }

    public static void setInitDataSource(CloseShopDialogFragment instance, InitDataSource initDataSource) {
        instance.initDataSource = initDataSource;
    }

}
