/*
 * Injects a single HomeContract.Presenter into a SelectAllCityDialogFragment, asking the stored
 * provider for it each time injectMembers runs. setPresenter does the same assignment for callers
 * that already hold a presenter.
 */
package com.ixrotix.hungrysd17.main.home.home.dialog;

import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a HomeContract.Presenter into the dialog's presenter field, which therefore must stay
 * non-private.
 */
public final class SelectAllCityDialogFragment_MembersInjector implements MembersInjector<SelectAllCityDialogFragment> {
    private final Provider<HomeContract.Presenter> presenterProvider;

    public SelectAllCityDialogFragment_MembersInjector(Provider<HomeContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectAllCityDialogFragment> create(Provider<HomeContract.Presenter> presenterProvider) {
        return new SelectAllCityDialogFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectAllCityDialogFragment instance) {
        // A null instance is not checked, so the provider is still asked for a presenter before
        // the field write throws NullPointerException.
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(SelectAllCityDialogFragment instance, HomeContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }

}
