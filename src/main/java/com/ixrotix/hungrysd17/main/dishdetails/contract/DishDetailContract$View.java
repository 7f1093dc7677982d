package com.ixrotix.hungrysd17.main.dishdetails.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.home.model.Dish;

import java.util.ArrayList;

/**
 * Unlike the other view contracts, this one declares no DefaultImpls forwarders.
 */
public interface DishDetailContract$View extends BaseContract$IView {
    void showDishes(ArrayList<Dish> dishes);

    void showEmptyDish();
}
