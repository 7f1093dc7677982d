package com.ixrotix.hungrysd17.main.restaurant.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface RestaurantDetailsContract$Presenter extends BaseContract$IPresenter<RestaurantDetailsContract$View> {

    /**
     * Takes restaurantId before cityId, the reverse of fetchRestaurantAllList.
     */
    void fetchRestaurantDetailsDishs(String restaurantId, String cityId,
            String mealType, String dishType);
}
