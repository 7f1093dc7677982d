/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;
    public String openId;

    /** The command type, e.g. 5 for a pay request. */
    public abstract int getType();

    /** Whether the request is complete enough to be sent. */
    public abstract boolean checkArgs();
}
