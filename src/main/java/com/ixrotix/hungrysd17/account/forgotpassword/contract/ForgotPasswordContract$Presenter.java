package com.ixrotix.hungrysd17.account.forgotpassword.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface ForgotPasswordContract$Presenter extends BaseContract$IPresenter<ForgotPasswordContract$View> {
  /**
   * Starts a reset for the given email address; results come back through the view's error and
   * loading callbacks.
   */
  public void requestPasswordReset(String email);
}
