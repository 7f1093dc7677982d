package com.ixrotix.hungrysd17.main.checkout.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public interface PaySuccessContract$Presenter extends BaseContract$IPresenter<PaySuccessContract$View> {

}
