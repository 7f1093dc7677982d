/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    /** 5, ConstantsAPI.COMMAND_PAY_BY_WX. */
    @Override
    public int getType() {
        return 5;
    }

    /** As in the SDK: every signed field is present, and extData is at most 1024 characters. */
    @Override
    public boolean checkArgs() {
        return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(nonceStr)
                && notEmpty(timeStamp) && notEmpty(packageValue) && notEmpty(sign)
                && (extData == null || extData.length() <= 1024);
    }

    private static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
