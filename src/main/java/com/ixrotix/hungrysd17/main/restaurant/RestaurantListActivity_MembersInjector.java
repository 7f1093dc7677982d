package com.ixrotix.hungrysd17.main.restaurant;

import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantContract$Presenter;

import dagger.MembersInjector;

public final class RestaurantListActivity_MembersInjector implements MembersInjector<RestaurantListActivity> {
    /**
     * Plain field assignment, so calling it again replaces any earlier presenter instance.
     */
    public static void injectPresenter(RestaurantListActivity activity, RestaurantContract$Presenter presenter) {
        activity.presenter = presenter;
    }
}
