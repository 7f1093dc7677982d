package com.ixrotix.hungrysd17.main.order.details.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.repo.order.model.Order;

import java.util.ArrayList;

/**
 * Callbacks driven by the presenter; network failures and server failures each have their own
 * method.
 */
public interface OrderDetailsContract$View extends BaseContract$IView {
    void hideProgress();

    void showMessage(String str);

    void showNetException(NetException netException);

    void showOrderDetail(Order order);

    void showServerException(ServerException serverException);

    void showDishes(ArrayList<ShoppingDishEntity> arrayList, String str);
}
