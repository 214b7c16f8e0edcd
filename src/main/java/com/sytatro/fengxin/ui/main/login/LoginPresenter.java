/*
 * Turns login input into POST requests and reports the outcome to the login view. startLogin
 * checks the phone and password locally before posting them, while loginByQQ and loginByWx post a
 * third-party code instead. Every request also carries the latitude and longitude strings read
 * from the default MMKV store under "lat" and "lng". On success the view gets the result taken
 * from the LazyResponse body. On error it gets onError, and in both cases JsonCallback's own
 * handling runs first.
 */
package com.sytatro.fengxin.ui.main.login;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

public class LoginPresenter implements LoginContract.Presenter {

    Context context;
    LoginContract.View mView;

    public LoginPresenter(Context context, LoginContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void startLogin(String username, String password) {
        // An empty or null phone number stops here with a toast and onEmpty, so no request is
        // sent. The password is checked only after the phone passes.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入手机号");
            mView.onEmpty();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            mView.onEmpty();
            return;
        }

        HttpParams params = new HttpParams();
        params.put("mobile", username);
        params.put("user_pwd", password);
        // Location is read at call time, so each request carries whatever was last saved under
        // these keys, and the presenter does not check the values.
        params.put("user_lat", MMKV.defaultMMKV().decodeString("lat"));
        params.put("user_lng", MMKV.defaultMMKV().decodeString("lng"));

        OkGo.<LazyResponse<LoginBean>>post("https://app.backend.example/Api/PublicApi/login")
                .params(params)
                .execute(new JsonCallback<LazyResponse<LoginBean>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<LoginBean>> response) {
                        // super.onSuccess runs before the view is notified, so JsonCallback's
                        // handling comes ahead of loginSuccess.
                        super.onSuccess(response);
                        mView.loginSuccess(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<LoginBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void loginByQQ(String qqResult) {
        // Unlike startLogin, there is no empty check here, so qqResult is posted as it is.
        HttpParams params = new HttpParams();
        params.put("qq_code", qqResult);
        params.put("user_lat", MMKV.defaultMMKV().decodeString("lat"));
        params.put("user_lng", MMKV.defaultMMKV().decodeString("lng"));

        OkGo.<LazyResponse<LoginBean>>post("https://app.backend.example/Api/PublicApi/WxLogin")
                .params(params)
                .execute(new JsonCallback<LazyResponse<LoginBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        mView.loginSuccess(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<LoginBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void loginByWx(String wxCode) {
        // Same shape as loginByQQ, except that the code is sent under wx_code instead of qq_code.
        HttpParams params = new HttpParams();
        params.put("wx_code", wxCode);
        params.put("user_lat", MMKV.defaultMMKV().decodeString("lat"));
        params.put("user_lng", MMKV.defaultMMKV().decodeString("lng"));

        OkGo.<LazyResponse<LoginBean>>post("https://app.backend.example/Api/PublicApi/WxLogin")
                .params(params)
                .execute(new JsonCallback<LazyResponse<LoginBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        mView.loginSuccess(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<LoginBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });

    }
}
