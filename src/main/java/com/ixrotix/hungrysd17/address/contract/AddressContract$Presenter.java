package com.ixrotix.hungrysd17.address.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.address.model.DtdDetailAddress;
import com.ixrotix.repo.address.model.UserLocationManage;

/**
 *  LOCATION ADDRESS
 */
public interface AddressContract$Presenter extends BaseContract$IPresenter<AddressContract$View> {

    void getLocationManageCustomer();

    /**
     * Takes both the id being selected and the one being deselected, so the default moves in a
     * single call.
     */
    void setDefaultLocation(String selectedId, String deselectedId);

    void removeLocation(UserLocationManage userLocationManage);

    void selectLocation(UserLocationManage userLocationManage);

    void addLocation(UserLocationManage userLocationManage);

    void saveAddress(String name, String idCity, DtdDetailAddress address, String note, boolean isDefault, String custPhone, String tag, String latitude );

    /**
     * Unlike saveAddress, this takes no DtdDetailAddress and no latitude.
     */
    void updateAddress(String customerAddressId, String name, String idCity, boolean isDefault, String custPhone, String tag, String note);

}
