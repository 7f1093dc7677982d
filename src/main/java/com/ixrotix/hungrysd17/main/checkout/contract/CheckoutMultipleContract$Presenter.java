package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.hungrysd17.address.model.UserGrouponLocation;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity;
import com.ixrotix.repo.address.model.NewArea;
import com.ixrotix.repo.order.model.GrouponCheckoutEntity;

import java.util.ArrayList;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public interface CheckoutMultipleContract$Presenter extends BaseContract$IPresenter<CheckoutMultipleContract$View> {

    NewArea findArea(String areaId);

    /**
     * Tip and discount are boxed Doubles, so a caller can pass null. Implementations must handle
     * that before doing arithmetic.
     */
    void createMultipleOrder(

            ArrayList<ShoppingGroupEntity> shoppingGroupList,
            NewArea area,
            UserGrouponLocation location, String userId, String customerName, Double tip, Double discount, boolean useBeans);

    void createGrouponOrder(

            String userId,
            GrouponCheckoutEntity groupEntity);



    /**
     * Returns a primitive, so a result is always produced, even for an empty list.
     */
    double calculateSubtotal(ArrayList<ShoppingGroupEntity> shoppingGroupList);

    double calculateTotal(ArrayList<ShoppingGroupEntity> shoppingGroupList);


    /**
     * Takes a customer pid, where the single-order contract takes a customer id.
     */
    void updateNihaoPayStatusCustomer(String customerPid);

    void fetchPromotionCode(String storeId, String customerId, String promotion);
}
