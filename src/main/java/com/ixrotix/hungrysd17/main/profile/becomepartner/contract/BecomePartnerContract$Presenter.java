package com.ixrotix.hungrysd17.main.profile.becomepartner.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter bound to a BecomePartnerContract$View. The seven fields are passed in declared order.
 */
public interface BecomePartnerContract$Presenter extends BaseContract$IPresenter<BecomePartnerContract$View> {
    void becomePartner(String email, String phone, String name, String address, String desc, String website, String contactEmail);
}
