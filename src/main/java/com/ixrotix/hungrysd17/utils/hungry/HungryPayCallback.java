/*
 * Callback that reports how a payment ended: success with the payment, failure with its exception,
 * or cancellation.
 */
package com.ixrotix.hungrysd17.utils.hungry;

public interface HungryPayCallback {

    void onPaySuccess(HungryPayment tag);

    void onPayFailed(Exception e);

    void onCancel();

}
