package com.ixrotix.hungrysd17.address.setPickup.pickup;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Adds nothing to the base presenter contract; it only fixes the view type.
 */
public interface SetPickupContract$Presenter extends BaseContract$IPresenter<SetPickupContract$View> {

}
