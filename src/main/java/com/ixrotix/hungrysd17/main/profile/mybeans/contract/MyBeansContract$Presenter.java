package com.ixrotix.hungrysd17.main.profile.mybeans.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.recharge.model.RechargeMoneyRequest;

/**
 * The view it works with is MyBeansContract$View, bound through BaseContract$IPresenter.
 */
public interface MyBeansContract$Presenter extends BaseContract$IPresenter<MyBeansContract$View> {
  void fetchBeanHistory(int page);

  void updateRechargeBeansStatus(String doNoForNewMemberBeans);

  void getRechargeList();

  void rechargeMoney(RechargeMoneyRequest requestBody);
}
