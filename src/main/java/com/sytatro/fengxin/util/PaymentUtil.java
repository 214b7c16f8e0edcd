package com.sytatro.fengxin.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sytatro.fengxin.bean.WXBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Hands an order to the Alipay or WeChat Pay SDK. */
public class PaymentUtil {

    /** Pays the Alipay order string on a worker thread (the SDK blocks); the result is shown as a toast. */
    public static void payAlipay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(String.valueOf(new PayTask(activity).payV2(orderInfo, true).get("memo")));
            }
        }).start();
    }

    public static void payWxPayment(IWXAPI api, WXBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
