/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /**
     * Reads what WeChat sent in intent and tells handler: a pay response goes to onResp. False when
     * the intent carries nothing from WeChat.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends req to WeChat; false when it cannot be sent (e.g. checkArgs fails). */
    boolean sendReq(BaseReq req);
}
