package com.ixrotix.hungrysd17.account.login.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.login.model.HungryAccount;

public interface LoginContract$View extends BaseContract$IView {
  public void showNetError(NetException e);

  /**
   * Called with the signed-in account once login completes.
   */
  public void showLoginSuccess(HungryAccount account);

  public void showError(String msg);

  public void showServerError(ServerException e);

  public void hideLoading();
}
