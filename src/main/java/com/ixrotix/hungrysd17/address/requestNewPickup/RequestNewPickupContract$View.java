package com.ixrotix.hungrysd17.address.requestNewPickup;

import com.ixrotix.basic.common.BaseContract$IView;
import com.ixrotix.repo.address.model.ServiceLocation;

/**
 * Callbacks the presenter uses after validating or submitting a new pickup request.
 */
public interface RequestNewPickupContract$View extends BaseContract$IView {
  void showCheckSpotDialog(double distance, ServiceLocation serviceLocation);
  //Intent
  void showSetPickup(ServiceLocation serviceLocation);

  //Intent
  void showRequestSent();
  //Toast message
  void showIncompleteInfoError();
  //Toast message
  void showRequestFailed();
}
