package com.ixrotix.hungrysd17.main.profile.notification.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.profile.model.Notification;

import java.util.ArrayList;

public interface NotificationContract$View extends BaseContract$IView {
  void showNotificationList(ArrayList<Notification> list);

  /**
   * The empty state has its own method, apart from showNotificationList.
   */
  void showEmpty();

  void showNetError(NetException error);

  void showServerError(ServerException error);
}
