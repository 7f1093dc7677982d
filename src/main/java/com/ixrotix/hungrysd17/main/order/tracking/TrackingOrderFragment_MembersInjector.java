/*
 * Sets the mPresenter field on a TrackingOrderFragment that already exists. injectMembers asks the
 * Provider for a value on each call, while the static injectPresenter assigns a given presenter
 * directly.
 */
package com.ixrotix.hungrysd17.main.order.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingOrderFragment_MembersInjector implements MembersInjector<TrackingOrderFragment> {
    private final Provider<TrackingOrderContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(TrackingOrderFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public TrackingOrderFragment_MembersInjector(Provider<TrackingOrderContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(TrackingOrderFragment instance, TrackingOrderContract.Presenter presenter) {
        // Plain field write from the same package, with no null check.
        instance.mPresenter = presenter;
    }
}
