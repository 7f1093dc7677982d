package com.ixrotix.hungrysd17.main.profile.payment.payment.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface PaymentContract$Presenter extends BaseContract$IPresenter<PaymentContract$View> {
  void loadCreditCards();

  void loadDefaultCard();

  /**
   * index is a list position; the view's success callbacks also take an int index.
   */
  void deleteCreditCard(String card_id, String last_4, int index);

  void setDefaultCard(String card_id, int index);
}
