package com.ixrotix.hungrysd17.main.order.list.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity;
import com.ixrotix.repo.order.model.Order;

import java.util.ArrayList;

/**
 * Callbacks for the order list screen. Network and server failures come through separate calls, so
 * each can be shown in its own way.
 */
public interface OrderContract$View extends BaseContract$IView {
    void showCart(ArrayList<ShoppingDishEntity> arrayList, String str);
    void showEmpty();
    void showMessage(String str);
    void showNetError(NetException netException);
    void showOrders(ArrayList<Order> arrayList);
    void showServerError(ServerException serverException);
}
