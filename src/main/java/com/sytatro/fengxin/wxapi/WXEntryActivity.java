/*
 * Relays WeChat's answers. onCreate builds the API, hands it the launching intent and finishes at
 * once, so the screen never stays open. onNewIntent hands over an intent delivered to a running
 * instance the same way. onResp stores the code only for a successful authorisation. Every other
 * response, including cancels, denials and non-auth responses, posts the failure event.
 */
package com.sytatro.fengxin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sytatro.fengxin.util.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

/**
 * The activity WeChat calls back after an authorisation: the code goes to MMKV "wx_code" and the login
 * screen hears event 1000012 (1000013 when WeChat answered anything but success).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the signature of the WeChat app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            MMKV.defaultMMKV().encode("wx_code", ((SendAuth.Resp) resp).code);
            EventBusUtils.post(new EventBusUtils.EventMessage(1000012));
        } else {
            EventBusUtils.post(new EventBusUtils.EventMessage(1000013));
        }
    }
}
