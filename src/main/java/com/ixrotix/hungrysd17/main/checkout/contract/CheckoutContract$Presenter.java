package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.address.model.NewArea;
import com.ixrotix.repo.memberVip.model.MembershipType;
import com.ixrotix.repo.order.model.CheckoutEntity;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public interface CheckoutContract$Presenter extends BaseContract$IPresenter<CheckoutContract$View> {

    /**
     * Answers directly, unlike the void calls below.
     */
    NewArea findArea(String areaId);

    boolean hasMembership(String name, MembershipType membershipType);

    /**
     * Returns nothing; the result reaches the view through showOrder or an error callback.
     */
    void createOrder(String storeId, CheckoutEntity checkoutEntity);


    void updateNihaoPayStatusCustomer(String customerId);

    /**
     * Returns nothing; the result reaches the view through showPromotionCode or an error callback.
     */
    void fetchPromotionCode(String storeId, String customerId, String promotion);
}
