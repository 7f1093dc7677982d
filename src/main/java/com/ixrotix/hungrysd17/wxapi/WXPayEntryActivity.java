/*
 * Handles the callback WeChat delivers after a payment: onCreate builds the SDK handle and parses
 * the launching intent, and onNewIntent sends later intents through the same handle, so both
 * routes end in onResp. Payment responses close the screen and post a WeChatPayEvent on the
 * default EventBus.
 */
package com.ixrotix.hungrysd17.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.event.WeChatPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onReq(BaseReq paramBaseReq) {
    }

    @Override
    public void onResp(BaseResp paramBaseResp) {
        // 5 is the WeChat pay response type
        if (paramBaseResp.getType() == 5) {
            // Only errCode 0 maps to "true"; every other code yields "false", and the result
            // travels as a string rather than a boolean.
            String result = paramBaseResp.errCode == 0 ? "true" : "false";
            finish();
            EventBus.getDefault().post(new WeChatPayEvent(result));
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.pay_result);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        // setIntent makes later getIntent() calls return this newest intent; the wxApi built in
        // onCreate is reused rather than recreated.
        setIntent(paramIntent);
        wxApi.handleIntent(paramIntent, this);
    }
}
