package com.ixrotix.hungrysd17.main.order.list.contract;

import android.content.Context;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.order.model.Order;

/**
 * Presenter for the order list, bound to an OrderContract$View.
 */
public interface OrderContract$Presenter extends BaseContract$IPresenter<OrderContract$View> {
    void fetchShareGrouponMessage(String orderId);
    void shareOrder(Context context, String s, Order o);
    void updateOrderStatus(int status, String orderId);
}
