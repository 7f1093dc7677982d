package com.ixrotix.hungrysd17.main.profile.mybeans.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.profile.model.Bean;
import com.ixrotix.repo.recharge.model.PayRechargeMoney;
import com.ixrotix.repo.recharge.model.Recharge;

import java.util.ArrayList;

/**
 * Network and server failures arrive through separate methods, so a view can treat each kind of
 * error differently.
 */
public interface MyBeansContract$View extends BaseContract$IView {
  void showNetError(NetException error);

  void showServerError(ServerException error);

  void showBeanList(ArrayList<Bean> list);

  void showRechargeList(ArrayList<Recharge> list);

  /**
   * The parameter is named list but holds one PayRechargeMoney object, not a collection.
   */
  void showRechargePayment(PayRechargeMoney list);

  void showRechargeResult(String data);
}
