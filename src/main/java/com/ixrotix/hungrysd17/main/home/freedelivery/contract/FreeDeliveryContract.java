package com.ixrotix.hungrysd17.main.home.freedelivery.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.repo.initdata.model.UserOrderDayDetail;
import com.ixrotix.repo.order.model.OrderCutoff;

/**
 * The FreeDelivery screen's view and presenter.
 */
public interface FreeDeliveryContract {
    /**
     * View side of FreeDeliveryContract. The presenter reports results through these callbacks, and
     * calls showEmpty instead of showing a detail when there is no data.
     */
    interface View extends BaseContract.IView {


        /**
         * If there is no available data.
         *
         */
        void showEmpty();

        /**
         * Displays the free delivery details of the day for the current user's area.
         * @param freeDeliveryDayModel
         */
        void showUserOrderDayDetail(UserOrderDayDetail freeDeliveryDayModel);

        /**
         * 显示截单信息
         * @param orderCutoff
         */
        void showOrderCutoff(OrderCutoff orderCutoff);
    }

    interface Presenter extends BaseContract.IPresenter<View> {

        /**
         * 加载更新免运费信息
         */
        void loadFreeDeliveryInfo(String areaId, String cityId);

        /**
         * 获取配送信息
         */
        void fetchDeliveryStatus();

        /**
         * 获取截单信息
         */
        void fetchOrderCutoffStatus(String areaId, String deliveryDate);

        /**
         * 更新用户区域
         */
        void updateUserArea(String lunchAreaId, String dinnerAreaId, String nightSnackAreaId);

        /**
         * Holds the static helper that fills in omitted updateUserArea arguments.
         */
        final class DefaultImpls {
            /**
             * Passes null for every argument whose bit is set in mask.
             */
            public static void updateUserArea$default(Presenter presenter, String lunchAreaId, String dinnerAreaId, String nightSnackAreaId, int mask, Object handler) {
                // Callers must pass null here; any non-null handler is rejected.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserArea");
                }
                // For example, mask 6 (bits 2 and 4) keeps lunchAreaId and passes null for dinnerAreaId and
                // nightSnackAreaId.
                presenter.updateUserArea((mask & 1) != 0 ? null : lunchAreaId, (mask & 2) != 0 ? null : dinnerAreaId, (mask & 4) != 0 ? null : nightSnackAreaId);
            }
        }
    }
}
