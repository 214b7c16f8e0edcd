/*
 * Fetches payment info for the current user's token and hands the result to the view, or calls the
 * view's onError when the request fails. Each handler first runs JsonCallback's own handling
 * through super and then notifies the view.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.bean.PaymentInfo;
import com.sytatro.fengxin.ui.main.mine.pay.contract.NewPayContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class NewPayPresenter implements NewPayContract.Presenter {

    NewPayContract.View mView;
    Context context;

    /**
     * The view is held for the presenter's whole life; it has no detach step.
     */
    public NewPayPresenter(Context context, NewPayContract.View view) {
        this.context = context;
        this.mView = view;
    }

    //获取支付信息
    @Override
    public void getPaymentInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<PaymentInfo>>post("https://api.server.example/Api/UserApi/paymentInfo")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<PaymentInfo>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<PaymentInfo>> response) {
                        super.onSuccess(response);
                        // getResult() is passed through as-is, so the view must accept whatever
                        // PaymentInfo the server returned.
                        mView.showPaymentInfo(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<PaymentInfo>> response) {
                        super.onError(response);
                        // The view's onError takes no arguments, so the failure details stay in
                        // the response.
                        mView.onError();
                    }

                });
    }

}
