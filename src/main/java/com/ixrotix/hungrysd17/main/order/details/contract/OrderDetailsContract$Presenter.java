package com.ixrotix.hungrysd17.main.order.details.contract;

import android.content.Context;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.order.model.Order;

/**
 * Actions the order details screen asks of its presenter; results come back through
 * OrderDetailsContract$View.
 */
public interface OrderDetailsContract$Presenter extends BaseContract$IPresenter<OrderDetailsContract$View> {
    void loadOrderDetail(String str);

    void shareOrder(Context context, String str, Order order);

    void fetchShareGrouponMessage(String str);
}
