/*
 * Posts the user's token to three account endpoints to fetch an authorization string, bind an
 * account from an auth code, or remove the binding, and forwards each success to the view. The
 * requests are asynchronous, and the callbacks act only when mView is non-null. bindAlipay is the
 * only call that passes the context into its JsonCallback.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.contract.AliPayContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class AlipayPresenter implements AliPayContract.Presenter {

    /**
     * Set once in the constructor and never cleared, so the null checks guard only against a null
     * view passed in.
     */
    AliPayContract.View mView;
    Context context;

    public AlipayPresenter(Context context, AliPayContract.View view) {
        this.context = context;
        this.mView = view;
    }


    @Override
    public void unBindInfo() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<Void>>post("https://api.server.example/Api/UserApi/removeBindAlipayAccount").
                params(params).execute(new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                if (mView != null) {
                    mView.unbindSuccess();
                    // After the view is told, the server's info message is shown as a toast.
                    ToastUtils.showShort(response.body().getInfo());
                }
            }
        });
    }

    @Override
    public void getAuthInfo() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<String>>post("https://api.server.example/Api/UserApi/alipayAuthCodeRequest").
                params(params).execute(new JsonCallback<LazyResponse<String>>() {
            @Override
            public void onSuccess(Response<LazyResponse<String>> response) {
                if (mView != null) {
                    // The result string goes to the view unchanged.
                    mView.getInfoSuccess(response.body().getResult());
                }
            }
        });
    }

    @Override
    public void bindAlipay(String authCode) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The auth code travels next to the token under the key auth_code.
        params.put("auth_code", authCode);

        OkGo.<LazyResponse<Void>>post("https://api.server.example/Api/UserApi/bindAlipayAccount").
                params(params).execute(new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                if (mView != null) {
                    mView.bindSuccess();
                    ToastUtils.showShort(response.body().getInfo());
                }
            }
        });
    }
}
