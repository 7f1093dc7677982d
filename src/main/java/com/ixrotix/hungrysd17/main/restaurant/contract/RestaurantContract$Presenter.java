package com.ixrotix.hungrysd17.main.restaurant.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface RestaurantContract$Presenter extends BaseContract$IPresenter<RestaurantContract$View> {

    /**
     * Returns void; the outcome is reported through the bound RestaurantContract$View.
     */
    void fetchRestaurantAllList(String cityId, String mealType, String restaurantId);
}
