package com.ixrotix.hungrysd17.main.profile.mycoupons.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.updateData.model.UserUpdate;

public interface CouponListContract$Presenter extends BaseContract$IPresenter<CouponListContract$View> {
  void updateUserOpen(UserUpdate userUpdate);

  /**
   * Four String parameters sit side by side, so arguments passed in the wrong order still compile.
   */
  void fetchCouponList(String account, int page, String method, String coupon, String status);
}
