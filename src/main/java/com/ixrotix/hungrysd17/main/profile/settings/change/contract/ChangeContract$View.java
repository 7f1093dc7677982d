package com.ixrotix.hungrysd17.main.profile.settings.change.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;

public interface ChangeContract$View extends BaseContract$IView {
    void showNetError(NetException error);

    void showServerError(ServerException error);


    void showUpdateSuccess();

    /**
     * These helpers forward to BaseContract$IView.DefaultImpls, so showLoading and hideLoading
     * here behave exactly as the base ones.
     */
    final class DefaultImpls {
        public static void showLoading(ChangeContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(ChangeContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }
}
