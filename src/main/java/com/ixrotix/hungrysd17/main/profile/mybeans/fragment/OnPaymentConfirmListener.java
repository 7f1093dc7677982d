/*
 * Callback that gives its implementer a Recharge and a CreditCard when a payment is confirmed.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans.fragment;

import com.ixrotix.repo.profile.model.CreditCard;
import com.ixrotix.repo.recharge.model.Recharge;

public interface OnPaymentConfirmListener {
  void onPaymentConfirm(Recharge rechargeId, CreditCard creditCardId);
}
