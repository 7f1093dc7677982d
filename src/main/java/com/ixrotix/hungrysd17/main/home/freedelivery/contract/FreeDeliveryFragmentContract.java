package com.ixrotix.hungrysd17.main.home.freedelivery.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.home.model.Dish;
import java.util.ArrayList;

/**
 * The FreeDeliveryFragment screen's view and presenter.
 */
public interface FreeDeliveryFragmentContract {
    /**
     * Errors are split into network and server failures, so each can be shown differently.
     */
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
         * 显示免运费商品数据
         */
        void showDishes(ArrayList<Dish> dishes);

        /**
         * Static forwarders to BaseContract.IView's shared loading behaviour, so implementers can
         * delegate instead of writing their own.
         */
        final class DefaultImpls {
            public static void showLoading(View view) {
                BaseContract.IView.DefaultImpls.showLoading(view);
            }

            public static void hideLoading(View view) {
                BaseContract.IView.DefaultImpls.hideLoading(view);
            }
        }
    }

    /**
     * Presenter for the free delivery list fragment, which receives it through
     * FreeDeliveryListFragment_MembersInjector.
     */
    interface Presenter extends BaseContract.IPresenter<View> {
        /**
         * 获取免运费商品
         * @param zoneId  商圈id
         */
        void loadDishes( String zoneId, String vendorId, String dayOfWeek, String areaId);
    }
}
