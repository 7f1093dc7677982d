package com.ixrotix.hungrysd17.main.home.home.view;

import com.ixrotix.repo.initdata.InitDataSource;

import dagger.MembersInjector;

/**
 * Sets the dialog's initDataSource field directly, so that field must remain non-private.
 */
public final class CloseShopDialogFragment_MembersInjector implements MembersInjector<CloseShopDialogFragment> {

    public static void setInitDataSource(CloseShopDialogFragment instance, InitDataSource initDataSource) {
        instance.initDataSource = initDataSource;
    }

}
