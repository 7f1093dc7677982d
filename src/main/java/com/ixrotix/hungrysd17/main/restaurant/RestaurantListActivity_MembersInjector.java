/*
 * Injects a RestaurantContract.Presenter into the presenter field of a RestaurantListActivity,
 * taking it from a Provider held since construction. injectMembers is the entry point, and
 * injectPresenter does the single assignment.
 */
package com.ixrotix.hungrysd17.main.restaurant;

import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestaurantListActivity_MembersInjector implements MembersInjector<RestaurantListActivity> {
    /**
     * Held by reference; get() is not called until injectMembers runs.
     */
    private final Provider<RestaurantContract.Presenter> presenterProvider;

    public RestaurantListActivity_MembersInjector(Provider<RestaurantContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestaurantListActivity> create(Provider<RestaurantContract.Presenter> presenterProvider) {
        return new RestaurantListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestaurantListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(RestaurantListActivity activity, RestaurantContract.Presenter presenter) {
        // Direct write, which works because the field is not private and this class shares its
        // package.
        activity.presenter = presenter;
    }
}
