package com.ixrotix.hungrysd17.main.home.vip.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.home.model.MembershipModeDish;

import java.util.ArrayList;

/**
 * Membership dishes, an empty state, and the two kinds of error each reach the view through a
 * separate method.
 */
public interface VipMenuContract$View extends BaseContract$IView {
    void showMembershipDishes(ArrayList<MembershipModeDish> dishData);
    void showEmptyView();
    void showNetError(NetException ne);
    void showServerError(ServerException se);
}
