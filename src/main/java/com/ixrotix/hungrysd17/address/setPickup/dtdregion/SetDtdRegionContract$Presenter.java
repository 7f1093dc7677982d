package com.ixrotix.hungrysd17.address.setPickup.dtdregion;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter side of the DTD-region screen; it adds nothing beyond the base presenter contract
 * bound to this view.
 */
public interface SetDtdRegionContract$Presenter extends BaseContract$IPresenter<SetDtdRegionContract$View> {
}
