/*
 * Stand-in for the WeChat SDK (com.tencent.mm.opensdk:wechat-sdk-android), whose pay request is a
 * billing service: a pay request always ends unpaid, as the user cancelling in WeChat (errCode -2),
 * delivered as WeChat delivers it, to the app's <package>.wxapi.WXPayEntryActivity, unless a test
 * changes the answer. Only the members that the app calls.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/** The IWXAPI that WXAPIFactory makes. */
class WXApiImplV10 implements IWXAPI {

    private static final int COMMAND_PAY_BY_WX = 5;

    private final Context context;
    private final String appId;

    WXApiImplV10(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * A PayReq that passes checkArgs is "paid in WeChat": the answer (payAnswer, the user cancelling)
     * is then delivered later, on the main thread, as WeChat delivers it: an Intent carrying the
     * PayResp under WeChat's keys starts <package>.wxapi.WXPayEntryActivity, which hands it to
     * handleIntent. Any other request is refused (false).
     */
    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq) || !req.checkArgs()) {
            return false;
        }
        final PayReq payReq = (PayReq) req;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PayResp resp = payAnswer(payReq);
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                String pkg = context.getPackageName();
                Intent intent = new Intent();
                intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
                intent.putExtras(extras);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });
        return true;
    }

    /**
     * The user's answer to a pay request in WeChat: cancelled (errCode ERR_USER_CANCEL), always.
     * Only a test may replace this method.
     */
    static PayResp payAnswer(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        return resp;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) return false;
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
        if (extras.getInt("_wxapi_command_type") == COMMAND_PAY_BY_WX) {
            handler.onResp(new PayResp(extras));
            return true;
        }
        return false;
    }
}
