package com.ixrotix.hungrysd17.main.order.ratings.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.order.model.OrderRating;

/**
 * Presenter for the ratings screen, bound to OrderRatingsContract$View.
 */
public interface OrderRatingsContract$Presenter extends BaseContract$IPresenter<OrderRatingsContract$View> {
    void orderRating(OrderRating orderRating);
}
