/*
 * Sets the presenter field on an OrderRatingsFragment that already exists. injectMembers asks the
 * Provider for a value on each call, while the static injectPresenter lets a caller assign a
 * presenter directly.
 */
package com.ixrotix.hungrysd17.main.order.ratings;

import com.ixrotix.hungrysd17.main.order.ratings.contract.OrderRatingsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRatingsFragment_MembersInjector implements MembersInjector<OrderRatingsFragment> {
    private final Provider<OrderRatingsContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(OrderRatingsFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }

    public OrderRatingsFragment_MembersInjector(Provider<OrderRatingsContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(OrderRatingsFragment instance, OrderRatingsContract.Presenter presenter) {
        // Plain field write from the same package, so a null presenter is stored as is.
        instance.presenter = presenter;
    }
}
