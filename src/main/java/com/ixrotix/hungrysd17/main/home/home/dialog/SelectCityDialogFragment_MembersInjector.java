package com.ixrotix.hungrysd17.main.home.home.dialog;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract$Presenter;

import dagger.MembersInjector;

/**
 * Puts a HomeContract$Presenter into the dialog's presenter field, which therefore must stay
 * non-private.
 */
public final class SelectCityDialogFragment_MembersInjector implements MembersInjector<SelectCityDialogFragment> {

    public static void setPresenter(SelectCityDialogFragment instance, HomeContract$Presenter presenter) {
        instance.presenter = presenter;
    }

}
