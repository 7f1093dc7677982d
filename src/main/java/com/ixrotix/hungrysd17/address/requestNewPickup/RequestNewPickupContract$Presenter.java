package com.ixrotix.hungrysd17.address.requestNewPickup;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Adds nothing to BaseContract$IPresenter. The activity holds the concrete presenter type.
 */
public interface RequestNewPickupContract$Presenter
    extends BaseContract$IPresenter<RequestNewPickupContract$View> {
}
