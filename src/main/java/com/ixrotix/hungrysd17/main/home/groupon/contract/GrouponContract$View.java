package com.ixrotix.hungrysd17.main.home.groupon.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate;

import java.util.ArrayList;

/**
 * Failures are split into network and server errors. Successful results come with the current date
 * alongside the vendor list.
 */
public interface GrouponContract$View extends BaseContract$IView {

    /**
     * 网络异常
     */
    void showNetError(NetException e);

    /**
     * 服务器错误
     */
    void showServerError(ServerException e);

    /**
     * 显示商户和优惠信息
     */
    void showVendors(String currentDate, ArrayList<VendorDetailsDataDate> vendors);

    /**
     * Static forwarders to BaseContract$IView's shared loading behaviour, for implementers that
     * keep the default.
     */
    final class DefaultImpls {
        public static void showLoading(GrouponContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(GrouponContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }

}
