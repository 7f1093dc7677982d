/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command type, e.g. 5 for a pay response. */
    public abstract int getType();

    public abstract boolean checkArgs();

    /** Writes the response under WeChat's keys, as it travels in an Intent. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putInt("_wxapi_baseresp_errcode", errCode);
        bundle.putString("_wxapi_baseresp_errstr", errStr);
        bundle.putString("_wxapi_baseresp_transaction", transaction);
        bundle.putString("_wxapi_baseresp_openId", openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("_wxapi_baseresp_errcode");
        errStr = bundle.getString("_wxapi_baseresp_errstr");
        transaction = bundle.getString("_wxapi_baseresp_transaction");
        openId = bundle.getString("_wxapi_baseresp_openId");
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
        int ERR_BAN = -6;
    }
}
