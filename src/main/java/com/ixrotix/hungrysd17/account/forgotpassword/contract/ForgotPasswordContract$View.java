package com.ixrotix.hungrysd17.account.forgotpassword.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

public interface ForgotPasswordContract$View extends BaseContract$IView {
  public void showServerError(ServerException e);

  public void showNetError(NetException e);

  public void showLoading(boolean isShow);

  /**
   * Static helpers that forward to the base view's shared progress handling, for implementers to
   * delegate to.
   */
  final class DefaultImpls {
    public static void showProgress(ForgotPasswordContract$View view) {
      BaseContract$IView.DefaultImpls.showProgress(view);
    }

    public static void hideProgress(ForgotPasswordContract$View view) {
      BaseContract$IView.DefaultImpls.hideProgress(view);
    }
  }
}
