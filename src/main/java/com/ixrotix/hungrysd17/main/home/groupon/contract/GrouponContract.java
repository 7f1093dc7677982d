/*
 * Declares the groupon screen's View and its Presenter. The View has separate callbacks for
 * network and server failures, each taking the exception type from basic.net. It also shows
 * vendors as a VendorDetailsDataDate list together with a current date string. The Presenter is
 * typed on that View through BaseContract.IPresenter. It loads vendor details by city and date,
 * and loads groupons by city, vendor and groupon schedule id.
 */
package com.ixrotix.hungrysd17.main.home.groupon.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.groupon.remote.VendorDetailsDataDate;
import java.util.ArrayList;

/**
 * The Groupon screen's view and presenter.
 */
public interface GrouponContract {
    interface View extends BaseContract.IView {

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
         * Static forwarders to BaseContract.IView's shared loading behaviour, for implementers that
         * keep the default.
         */
        final class DefaultImpls {
            public static void showLoading(View view) {
                // The view is passed in as an argument because a static method has no receiver of
                // its own.
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }
    }

    /**
     * Both requests return nothing, so callers get no result back from them directly.
     */
    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * 获取商户信息
         */
        void loadVendorDetails(String cityId, String date);

        /**
         * 获取groupon
         */
        void loadGroupons(String cityId, String vendorId, String grouponScheduleId);
    }
}
