/*
 * Fills the presenter field of a RestaurantDetailsActivity with a
 * RestaurantDetailsContract.Presenter. The constructor or create wraps a Provider, and each
 * injectMembers call draws one presenter from it and passes it to injectPresenter.
 */
package com.ixrotix.hungrysd17.main.restaurant;

import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestaurantDetailsActivity_MembersInjector implements MembersInjector<RestaurantDetailsActivity> {
    private final Provider<RestaurantDetailsContract.Presenter> presenterProvider;

    public RestaurantDetailsActivity_MembersInjector(Provider<RestaurantDetailsContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestaurantDetailsActivity> create(Provider<RestaurantDetailsContract.Presenter> presenterProvider) {
        return new RestaurantDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestaurantDetailsActivity instance) {
        // A second call assigns whatever the next get() returns, replacing the earlier reference.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RestaurantDetailsActivity activity, RestaurantDetailsContract.Presenter presenter) {
        // Plain field write with no null check, so a null from the Provider is stored as is.
        activity.presenter = presenter;
    }
}
