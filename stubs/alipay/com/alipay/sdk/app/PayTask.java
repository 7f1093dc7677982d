/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), which is a billing service:
 * a payment always answers unpaid, as the user cancelling in Alipay (resultStatus "6001"), unless a
 * test changes the answer. Only the members that the app calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the signed order orderInfo and answers the result map that Alipay gives, with the keys
     * "resultStatus", "result" and "memo". It answers the user-cancelled result: resultStatus
     * "6001" (9000 would be paid). Like the SDK, it is meant to be called off the main thread.
     * Only a test may replace this method.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
