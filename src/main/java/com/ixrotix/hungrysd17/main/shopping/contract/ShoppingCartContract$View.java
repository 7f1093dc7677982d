package com.ixrotix.hungrysd17.main.shopping.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity;
import com.ixrotix.repo.order.model.ShoppingCartResult;

import java.util.ArrayList;

/**
 * Screen side of the cart contract. Besides the display callbacks, it hands out the
 * ShoppingDishDao through getDishDao.
 */
public interface ShoppingCartContract$View extends BaseContract$IView {

    void showDishes(ArrayList<ShoppingDishEntity> list);

    void showError(int code, String message);

    void showSelectedDishes(ArrayList<ShoppingDishEntity> list);
    void showInvalidDishes(ArrayList<ShoppingDishEntity> list);
    void showCartResults(ArrayList<ShoppingCartResult> list);
    /**
     * The total is a plain double with no unit attached; each dish keeps its own currencyUnit.
     */
    void showTotalPrice(double totalPrice);
    void showGroups(ArrayList<ShoppingGroupEntity> groups);
    ShoppingDishDao getDishDao();

}
