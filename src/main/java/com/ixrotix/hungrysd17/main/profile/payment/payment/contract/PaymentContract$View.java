package com.ixrotix.hungrysd17.main.profile.payment.payment.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.profile.model.CreditCard;

import java.util.ArrayList;

public interface PaymentContract$View extends BaseContract$IView {
  void showNetError(NetException error);

  void showServerError(ServerException error);

  /**
   * showCreditCards and showSavedCards take the same list type, so calling the wrong one still
   * compiles.
   */
  void showCreditCards(ArrayList<CreditCard> cards);

  void showSavedCards(ArrayList<CreditCard> cards);

  void showDeleteSuccess(int index);

  void showDefaultSuccess(int index);
}
