/*
 * Declares the VIP menu screen's View, which shows a MembershipModeDish list, an empty view, or a
 * net or server error. Its Presenter loads the menu with no arguments, or fetches membership
 * dishes by area, city and user id.
 */
package com.ixrotix.hungrysd17.main.home.vip.contract;

import com.ixrotix.basic.common.BaseContract;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.home.model.MembershipModeDish;
import java.util.ArrayList;

/**
 * The VipMenu screen's view and presenter.
 */
public interface VipMenuContract {
    interface View extends BaseContract.IView {
        void showMembershipDishes(ArrayList<MembershipModeDish> dishData);
        void showEmptyView();
        void showNetError(NetException ne);
        void showServerError(ServerException se);
    }

    interface Presenter extends BaseContract.IPresenter<View> {
        void loadVipMenu();
        void fetchVipMembershipDish(String areaId, String cityId, String userId);
    }
}
