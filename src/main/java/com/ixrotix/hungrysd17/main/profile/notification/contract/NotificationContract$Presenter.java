package com.ixrotix.hungrysd17.main.profile.notification.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface NotificationContract$Presenter extends BaseContract$IPresenter<NotificationContract$View> {
  void fetchNotificationList(int page);

  /**
   * Takes no page or id, unlike fetchNotificationList.
   */
  void updateAllReadNotification();
}
