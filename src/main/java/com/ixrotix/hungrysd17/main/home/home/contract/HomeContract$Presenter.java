package com.ixrotix.hungrysd17.main.home.home.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.initdata.model.InitData;
import com.ixrotix.repo.login.model.GeoPoint;
import com.ixrotix.repo.updateData.model.UserUpdate;

/**
 * Contract between the home screen and its presenter. The presenter is bound to a
 * HomeContract$View.
 */
public interface HomeContract$Presenter extends BaseContract$IPresenter<HomeContract$View> {
    boolean isAreaSupported(String thfId);
    void getAreaBaseOnUserCoordinate(String providerName, String geoString, GeoPoint geo);
    void getUserStateBaseOnCoordinate(GeoPoint geo);
    void updateUserOpen(UserUpdate userUpdate);
    void loadInitData(InitData data);
    void fetchCityByName(String name);
    void fetchUserAccount(String id);
    void selectCity(City city);
    void fetchUserArea(String userId);
    void fetchNewsMessage(String areaId);
    void fetchHotRestaurants(String userId, String limit);
    void fetchAdMobs(String areaId);
    void fetchOrderCutoffStatus(String areaId, String cityId);
    void getUserOrderDayBaseOnArea();

    void fetchHomeNewDishes(String areaId, String userId, String limit);

    void fetchAreaDishes(String areaId);
    void fetchHomeAds(String userId, String areaId, String cityId);
    void updateUserArea(String userId, String areaId, String cityId);

    void fetchBanners(String areaId);

    /**
     * Fills in default arguments for updateUserArea. Each set bit in defaultMask replaces one
     * argument with null before the call is delegated.
     */
    final class DefaultImpls {
        public static void updateUserArea(HomeContract$Presenter presenter, String areaId, String cityId, String userId, int defaultMask, Object marker) {
            // A non-null marker is always rejected with an exception, so callers must pass null
            // here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserArea");
            }
            // Bit 1 nulls the first argument, bit 2 the second and bit 4 the third. For example,
            // mask 6 keeps areaId and nulls cityId and userId.
            if ((defaultMask & 1) != 0) {
                areaId = null;
            }
            if ((defaultMask & 2) != 0) {
                cityId = null;
            }
            if ((defaultMask & 4) != 0) {
                userId = null;
            }
            presenter.updateUserArea(areaId, cityId, userId);
        }
    }
}
