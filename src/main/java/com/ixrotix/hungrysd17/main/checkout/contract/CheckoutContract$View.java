package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus;
import com.ixrotix.repo.order.model.Order;
import com.ixrotix.repo.order.model.PromotionCode;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface CheckoutContract$View extends BaseContract$IView {

    /**
     * Network failures and server errors arrive through separate callbacks, so each can be shown
     * differently.
     */
    void showNetError(NetException e);

    void showServerError(ServerException e);

    void showNihaoPayStatus(NihaoPayUpdateStatus nihaoPayUpdateStatus);
    
    void showOrder(Order order);

    void showPromotionCode(PromotionCode promotionCode);

    /**
     * Separate from the error callbacks.
     */
    void showEmpty();
}
