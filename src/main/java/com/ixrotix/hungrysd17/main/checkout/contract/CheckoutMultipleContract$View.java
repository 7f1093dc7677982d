package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity;
import com.ixrotix.repo.order.model.NihaoPayUpdateStatus;
import com.ixrotix.repo.order.model.Order;
import com.ixrotix.repo.order.model.PromotionCode;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface CheckoutMultipleContract$View extends BaseContract$IView {

    /**
     * Receives the whole list of groups at once.
     */
    void showShoppingGroups(ArrayList<ShoppingGroupEntity> shoppingGroups);

    /**
     * Network failures and server errors arrive through separate callbacks.
     */
    void showNetError(NetException e);

    void showServerError(ServerException e);

    void showNihaoPayStatus(NihaoPayUpdateStatus nihaoPayUpdateStatus);
    
    void showOrder(Order order);

    void showPromotionCode(PromotionCode promotionCode);
}
