package com.ixrotix.hungrysd17.main.profile.vip.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.memberVip.model.Membership;

import java.util.ArrayList;

public interface VipContract$View extends BaseContract$IView {

    void showMembershipList(ArrayList<Membership> dataList);

    void showCities(ArrayList<City> cities, String choiceCode);

    /**
     * Network failures and server errors arrive on separate callbacks.
     */
    void onNetError(NetException e);

    void onServerError(ServerException e);

    /**
     * Static helpers that forward to the BaseContract$IView defaults, so Java implementers can
     * delegate showLoading and hideLoading.
     */
    final class DefaultImpls {
        public static void showLoading(VipContract$View view) {
            BaseContract$IView.DefaultImpls.showLoading(view);
        }

        public static void hideLoading(VipContract$View view) {
            BaseContract$IView.DefaultImpls.hideLoading(view);
        }
    }
}
