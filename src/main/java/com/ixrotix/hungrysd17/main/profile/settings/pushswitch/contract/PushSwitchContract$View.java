package com.ixrotix.hungrysd17.main.profile.settings.pushswitch.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

public interface PushSwitchContract$View extends BaseContract$IView {
    void showNetError(NetException error);

    void showServerError(ServerException error);

    /**
     * The success callback takes no argument, so the view must already know the switch state it
     * requested.
     */
    void showPushSwitchUpdated();

    final class DefaultImpls {
        public static void showLoading(PushSwitchContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(PushSwitchContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }
}
