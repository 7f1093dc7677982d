package com.ixrotix.hungrysd17.main.dishdetails.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface DishDetailContract$Presenter extends BaseContract$IPresenter<DishDetailContract$View> {
    /**
     * All four parameters are Strings, so swapped arguments still compile.
     */
    void fetchDishDetail(String dishId, String restaurantId, String date, String mealType);
}
