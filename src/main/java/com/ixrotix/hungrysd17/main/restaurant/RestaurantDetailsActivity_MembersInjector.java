package com.ixrotix.hungrysd17.main.restaurant;

import com.ixrotix.hungrysd17.main.restaurant.contract.RestaurantDetailsContract$Presenter;

import dagger.MembersInjector;

public final class RestaurantDetailsActivity_MembersInjector implements MembersInjector<RestaurantDetailsActivity> {
    /**
     * Sets the activity's presenter field as is; a null presenter would be stored unchanged.
     */
    public static void injectPresenter(RestaurantDetailsActivity activity, RestaurantDetailsContract$Presenter presenter) {
        activity.presenter = presenter;
    }
}
