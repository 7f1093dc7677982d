package com.ixrotix.hungrysd17.main.shopping.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.repo.order.model.ShoppingCartRequest;

import java.util.ArrayList;

/**
 * Cart actions the view triggers. Dish lists are ArrayLists of ShoppingDishEntity, the same type
 * the view receives in showDishes.
 */
public interface ShoppingCartContract$Presenter extends BaseContract$IPresenter<ShoppingCartContract$View> {

    void addDishes(ArrayList<ShoppingDishEntity> list);
    void loadShoppingCart();
    void checkShoppingCart(ShoppingCartRequest request);
    void removeDishes(ArrayList<ShoppingDishEntity> list);
    void refreshCart();
    void clearCart();
    void submitOrder();

}
