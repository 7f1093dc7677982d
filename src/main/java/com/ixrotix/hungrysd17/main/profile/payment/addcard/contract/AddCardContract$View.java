package com.ixrotix.hungrysd17.main.profile.payment.addcard.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.profile.model.CreditCard;

public interface AddCardContract$View extends BaseContract$IView {
  /**
   * Receives the saved CreditCard itself rather than a bare success signal.
   */
  void showCreditCardSaved(CreditCard card);

  void showNetError(NetException error);

  void showServerError(ServerException error);
}
