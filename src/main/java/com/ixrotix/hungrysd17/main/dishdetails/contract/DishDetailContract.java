/*
 * Pairs a View that shows a Dish list or an empty state with a Presenter, typed on that View, that
 * fetches details from dish id, restaurant id, date and meal type strings.
 */
package com.ixrotix.hungrysd17.main.dishdetails.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.repo.home.model.Dish;
import java.util.ArrayList;

/**
 * The DishDetail screen's view and presenter.
 */
public interface DishDetailContract {
    interface View extends BaseContract.IView {
        void showDishes(ArrayList<Dish> dishes);

        void showEmptyDish();
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void fetchDishDetail(String dishId, String restaurantId, String date, String mealType);
    }
}
