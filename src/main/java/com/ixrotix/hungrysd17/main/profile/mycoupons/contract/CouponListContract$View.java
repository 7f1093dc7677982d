package com.ixrotix.hungrysd17.main.profile.mycoupons.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.profile.model.Coupon;

import java.util.ArrayList;

public interface CouponListContract$View extends BaseContract$IView {
  void showNetError(NetException error);

  void showServerError(ServerException error);

  void showCouponList(ArrayList<Coupon> list);

  /**
   * These static helpers forward to BaseContract$IView.DefaultImpls, so any change there also
   * changes this view's loading behaviour.
   */
  final class DefaultImpls {
    public static void showLoading(CouponListContract$View view) {
      BaseContract$IView.DefaultImpls.showLoading(view);
    }

    public static void hideLoading(CouponListContract$View view) {
      BaseContract$IView.DefaultImpls.hideLoading(view);
    }
  }
}
