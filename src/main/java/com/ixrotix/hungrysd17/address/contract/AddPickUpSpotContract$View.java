package com.ixrotix.hungrysd17.address.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.City;

import java.util.ArrayList;

/**
 * Callbacks the presenter uses to report a saved spot, the city list, and network or server
 * failures.
 */
public interface AddPickUpSpotContract$View extends BaseContract$IView {
  void showSaveSuccess();

  void showNetError(NetException e);

  void showServerError(ServerException e);

  void showCities(ArrayList<City> cities, String idCity);

  /**
   * Static helpers that pass progress display on to the BaseContract$IView defaults.
   */
  final class DefaultImpls {
    public static void hideProgress(AddPickUpSpotContract$View view) {
      BaseContract$IView.DefaultImpls.hideProgress(view);
    }

    public static void showProgress(AddPickUpSpotContract$View view) {
      BaseContract$IView.DefaultImpls.showProgress(view);
    }
  }
}
