/*
 * Drives the recharge screen with three POSTs that carry the user's token: loading recharge data,
 * creating an Alipay order and creating a WeChat Pay order. Both payment calls send the amount as
 * order_amount together with a fixed type. Each success goes to its own view callback, and each
 * failure goes to onError after JsonCallback's own handling.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;

import com.sytatro.fengxin.bean.WXBean;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RechargeBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.RechargeContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class RechargePresenter implements RechargeContract.Presenter {

    /**
     * Held for the presenter's whole life; it has no detach step.
     */
    RechargeContract.View mView;
    Context context;

    public RechargePresenter(Context context, RechargeContract.View view) {
        this.context = context;
        this.mView = view;
    }

    //获取充值数据
    @Override
    public void getMineData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<RechargeBean>>post("https://api.server.example/Api/Goods/get_money_good ")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<RechargeBean>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<RechargeBean>> response) {
                        super.onSuccess(response);
                        // The RechargeBean result is handed over unchanged for the view to redraw.
                        mView.refreshData(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<RechargeBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }

                });
    }

    @Override
    public void alipay(String amount) {
        HttpParams params=new HttpParams();
        // The amount string is sent exactly as given, with no parsing or range check here.
        params.put("order_amount",amount);
        params.put("type","1");//type=1充值
        params.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<String>>post("https://api.server.example/Api/Alipay/doalipay")
                .params(params)
                .execute(new JsonCallback<LazyResponse<String>>(context,false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<String>> response) {
                        super.onSuccess(response);
                        // The returned order string goes straight to the view, which starts the
                        // payment from it.
                        mView.alipaySucreed(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<String>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });

    }

    @Override
    public void Wechatpay(String amount) {
        HttpParams params=new HttpParams();
        // This call sends the same parameters as alipay; only the endpoint and the result type
        // differ.
        params.put("order_amount",amount);
        params.put("type","1");//type=1充值
        params.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<WXBean>>post("https://api.server.example/Api/Wxpay/dopay")
                .params(params)
                .execute(new JsonCallback<LazyResponse<WXBean>>(context,false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<WXBean>> response) {
                        super.onSuccess(response);
                        // The WXBean result holds whatever order data the server returned, passed
                        // through unchanged.
                        mView.WechatpaySucceed(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<WXBean>> response) {
                        super.onError(response);
                        // A failed order request lands in the same onError as a failed data load,
                        // so the view cannot tell them apart.
                        mView.onError();
                    }
                });

    }


}
