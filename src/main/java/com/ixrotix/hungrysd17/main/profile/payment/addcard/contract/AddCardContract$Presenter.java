package com.ixrotix.hungrysd17.main.profile.payment.addcard.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface AddCardContract$Presenter extends BaseContract$IPresenter<AddCardContract$View> {
  /**
   * Card fields arrive as raw strings, with year and month passed separately.
   */
  void saveCreditCard(String number, String year, String month, String cvv, String postalCode, boolean isDefault);
}
