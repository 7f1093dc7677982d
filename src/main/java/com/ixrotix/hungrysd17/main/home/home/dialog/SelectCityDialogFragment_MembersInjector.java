/*
 * Gives a SelectCityDialogFragment its HomeContract.Presenter through mPresenter, fetching it from
 * the stored provider on each injectMembers call. The static setPresenter does the same write
 * without a provider.
 */
package com.ixrotix.hungrysd17.main.home.home.dialog;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a HomeContract.Presenter into the dialog's presenter field, which therefore must stay
 * non-private.
 */
public final class SelectCityDialogFragment_MembersInjector implements MembersInjector<SelectCityDialogFragment> {
    private final Provider<HomeContract.Presenter> presenterProvider;

    public SelectCityDialogFragment_MembersInjector(Provider<HomeContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectCityDialogFragment> create(Provider<HomeContract.Presenter> presenterProvider) {
        return new SelectCityDialogFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectCityDialogFragment instance) {
        // Each call asks the provider again, so two injected dialogs share a presenter only if
        // that provider returns the same object.
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(SelectCityDialogFragment instance, HomeContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

}
