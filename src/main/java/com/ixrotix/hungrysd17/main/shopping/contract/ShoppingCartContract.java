/*
 * Pairs the shopping cart's view with its presenter. The view receives dish lists, groups, cart
 * results and a total price, and also supplies the dish DAO. The presenter exposes the cart
 * actions: add, load, check, remove, refresh, clear and submit.
 */
package com.ixrotix.hungrysd17.main.shopping.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity;
import com.ixrotix.repo.order.model.ShoppingCartRequest;
import com.ixrotix.repo.order.model.ShoppingCartResult;
import java.util.ArrayList;

/**
 * The ShoppingCart screen's view and presenter.
 */
public interface ShoppingCartContract {
    interface View extends BaseContract.IView {

        void showDishes(ArrayList<ShoppingDishEntity> list);

        /**
         * Takes a numeric code and a message instead of the NetException and ServerException split
         * other contracts use.
         */
        void showError(int code, String message);

        void showSelectedDishes(ArrayList<ShoppingDishEntity> list);
        void showInvalidDishes(ArrayList<ShoppingDishEntity> list);
        void showCartResults(ArrayList<ShoppingCartResult> list);
        /**
         * The total arrives as a double.
         */
        void showTotalPrice(double totalPrice);
        void showGroups(ArrayList<ShoppingGroupEntity> groups);
        /**
         * The only view method that returns a value: the DAO for stored dishes comes from the view
         * side.
         */
        ShoppingDishDao getDishDao();
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        void addDishes(ArrayList<ShoppingDishEntity> list);
        void loadShoppingCart();
        /**
         * The only presenter method that takes a request model; the others take a dish list or
         * nothing.
         */
        void checkShoppingCart(ShoppingCartRequest request);
        void removeDishes(ArrayList<ShoppingDishEntity> list);
        void refreshCart();
        void clearCart();
        void submitOrder();
    }
}
