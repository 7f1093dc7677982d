package com.ixrotix.hungrysd17.address.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.address.model.DtdDetailAddress;

/**
 * Actions the add-pickup-spot screen asks of its presenter. Results come back through
 * AddPickUpSpotContract$View.
 */
public interface AddPickUpSpotContract$Presenter extends BaseContract$IPresenter<AddPickUpSpotContract$View> {


    void loadCities(String idCity);

    void addPickUpSpot(
            String name,
            String address,
            String repeat,
            boolean notice,
            String note,
            String custPhone,
            String tag
    );


    void searchPickUpSpot(
            String name,
            String address,
            boolean notice,
            String note,
            String custPhone,
            String tag
    );

    void saveAddress(
            String name,
            DtdDetailAddress address,
            String phone,
            boolean isDefault,
            String note,
            String tag,
            String idCity
    );

    /**
     * Takes the same fields as saveAddress, plus customerAddressId, which names the existing
     * address to change.
     */
    void updateAddress(String customerAddressId, String name, DtdDetailAddress address, String phone, boolean isDefault, String note, String tag, String idCity);
}
