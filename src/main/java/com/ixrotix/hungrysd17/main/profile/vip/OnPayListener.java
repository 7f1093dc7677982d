/*
 * Declares a callback that receives one boolean result through onPayResult.
 */
package com.ixrotix.hungrysd17.main.profile.vip;

public interface OnPayListener {
    void onPayResult(boolean res);
}
