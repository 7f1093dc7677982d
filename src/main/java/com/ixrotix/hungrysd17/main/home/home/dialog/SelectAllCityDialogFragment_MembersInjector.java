package com.ixrotix.hungrysd17.main.home.home.dialog;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract$Presenter;

import dagger.MembersInjector;

/**
 * Puts a HomeContract$Presenter into the dialog's presenter field, which therefore must stay
 * non-private.
 */
public final class SelectAllCityDialogFragment_MembersInjector implements MembersInjector<SelectAllCityDialogFragment> {

    public static void setPresenter(SelectAllCityDialogFragment instance, HomeContract$Presenter presenter) {
        instance.presenter = presenter;
    }

}
