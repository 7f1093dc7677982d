/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String prepayId;
    public String returnKey;
    public String extData;

    public PayResp() {
    }

    public PayResp(Bundle bundle) {
        fromBundle(bundle);
    }

    /** 5, ConstantsAPI.COMMAND_PAY_BY_WX. */
    @Override
    public int getType() {
        return 5;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("_wxapi_payresp_prepayid", prepayId);
        bundle.putString("_wxapi_payresp_returnkey", returnKey);
        bundle.putString("_wxapi_payresp_extdata", extData);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("_wxapi_payresp_prepayid");
        returnKey = bundle.getString("_wxapi_payresp_returnkey");
        extData = bundle.getString("_wxapi_payresp_extdata");
    }
}
