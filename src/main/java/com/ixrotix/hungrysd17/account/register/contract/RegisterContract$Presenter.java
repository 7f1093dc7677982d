package com.ixrotix.hungrysd17.account.register.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface RegisterContract$Presenter extends BaseContract$IPresenter<RegisterContract$View> {
  /**
   * All four values are passed through as plain strings.
   */
  public void register(String email, String password, String name, String gender);
}
