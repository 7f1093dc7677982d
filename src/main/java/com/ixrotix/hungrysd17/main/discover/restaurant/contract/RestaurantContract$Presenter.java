package com.ixrotix.hungrysd17.main.discover.restaurant.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface RestaurantContract$Presenter extends BaseContract$IPresenter<RestaurantContract$View> {
    /**
     * Takes a single restaurant id, with no paging or filter parameters.
     */
    void fetchRestaurantInfo(String restaurantId);
}
