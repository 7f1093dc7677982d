package com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.profile.remote.UpdateReadPushNotificationBody;

public interface PushSwitchContract$Presenter extends BaseContract$IPresenter<PushSwitchContract$View> {
  /**
   * Takes a prebuilt request body rather than separate switch values.
   */
  void updateReadPushNotificationStaus(UpdateReadPushNotificationBody body);
}
