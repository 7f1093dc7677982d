package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter bound to a DtdTrackingOrderContract$View, which offers showTracking, onNetError and
 * onServerError for the outcome.
 */
public interface DtdTrackingOrderContract$Presenter extends BaseContract$IPresenter<DtdTrackingOrderContract$View> {
    void requestTracking(String id);
}
