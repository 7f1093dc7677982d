package com.ixrotix.hungrysd17.main.profile.vip.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest;

public interface VipPayContract$Presenter extends BaseContract$IPresenter<VipPayContract$View> {


    void fetchPayInfo();

    void subscribeMembershipFromUser(SubscribeMembershipRequest r);

    /**
     * Takes the order number as a String; the new status comes back through onPayStatusUpdated.
     */
    void updateSubscribeMembershipStatus(String orderNumber);
}
