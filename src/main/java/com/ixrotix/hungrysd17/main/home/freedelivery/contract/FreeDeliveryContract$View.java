package com.ixrotix.hungrysd17.main.home.freedelivery.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.initdata.model.UserOrderDayDetail;
import com.ixrotix.repo.order.model.OrderCutoff;

/**
 * View side of FreeDeliveryContract. The presenter reports results through these callbacks, and
 * calls showEmpty instead of showing a detail when there is no data.
 */
public interface FreeDeliveryContract$View extends BaseContract$IView {


    /**
     * If there is no available data.
     *
     */
    void showEmpty();

    /**
     * Displays the free delivery details of the day for the current user's area.
     * @param freeDeliveryDayModel
     */
    void showUserOrderDayDetail(UserOrderDayDetail freeDeliveryDayModel);

    /**
     * 显示截单信息
     * @param orderCutoff
     */
    void showOrderCutoff(OrderCutoff orderCutoff);

}
