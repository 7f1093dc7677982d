package com.ixrotix.hungrysd17.address.setPickup.dtdregion;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.AddressDetail;
import com.ixrotix.repo.address.model.DtdRegion;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to push address lookups, DTD regions and failures to the screen.
 * Server and network errors have separate callbacks.
 */
public interface SetDtdRegionContract$View extends BaseContract$IView {
    void showAddressList(ArrayList<AddressDetail> addresses);

    void showAddressDetail(AddressDetail addressDetail);

    void showServerException(ServerException exception);

    void showNetException(NetException exception);

    void showAddressDetails(ArrayList<AddressDetail> addresses, String message);

    void showDtdRegions(ArrayList<DtdRegion> regions);
}
