package com.ixrotix.hungrysd17.address.contract;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.basic.net.NetException;
import com.ixrotix.basic.net.ServerException;
import com.ixrotix.repo.address.model.UserLocationManageResp;

/**
 * Callbacks for the saved-locations screen: list results, empty state, load completion, and
 * network or server errors.
 */
public interface AddressContract$View extends BaseContract$IView {

  void showNetError(NetException e);
  void showServerError(ServerException e);

  void showLocations(UserLocationManageResp userLocationManageResp);
  void showEmptyState();
  void showLocationsLoaded();

  /**
   * Forwards progress display to the BaseContract$IView defaults.
   */
  final class DefaultImpls {
    public static void hideProgress(AddressContract$View view) {
      BaseContract$IView.DefaultImpls.hideProgress(view);
    }

    public static void showProgress(AddressContract$View view) {
      BaseContract$IView.DefaultImpls.showProgress(view);
    }
  }
}
