package com.sytatro.fengxin.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sytatro.fengxin.bean.WXBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/** Hands a server-made order to Alipay or WeChat Pay. The paid order is confirmed by the server's chat CMD message. */
public class PaymentUtil {

    /** Alipay pays on a worker thread; its answer is shown as a toast ("9000" = paid). */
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

    /** Opens WeChat Pay; when WeChat cannot take the request, says the payment failed. */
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
