package com.ixrotix.hungrysd17.account.register.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.login.model.HungryAccount;

public interface RegisterContract$View extends BaseContract$IView {
  public void showNetError(NetException e);

  public void showServerError(ServerException e);

  /**
   * Receives the newly created account once registration succeeds.
   */
  public void showRegisterSuccess(HungryAccount account);
}
