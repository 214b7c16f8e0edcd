package com.sytatro.fengxin.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sytatro.fengxin.bean.WXBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/** Hands an order to the Alipay or WeChat app. */
public class PaymentUtil {

    /** Pays the order string with Alipay on a worker thread, then toasts the outcome ("9000" = paid). */
    public static void payAlipay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(TextUtils.equals(result.get("resultStatus"), "9000") ? "支付成功" : "支付失败");
                    }
                });
            }
        }).start();
    }

    /** Sends the order to the WeChat app; the outcome arrives in wxapi.WXPayEntryActivity. */
    public static void payWxPayment(IWXAPI api, WXBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.packageValue = bean.getPackageX();
        req.sign = bean.getSign();
        if (!api.sendReq(req)) {
            ToastUtil.showToast("支付失败");
        }
    }
}
