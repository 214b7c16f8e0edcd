/*
 * Sends a password change request with the stored user token and the three password fields, then
 * turns the reply's info and status into a CommonResult for the view. Errors go to the view's
 * onError after JsonCallback's own handling.
 */
package com.sytatro.fengxin.ui.main.login;

import android.content.Context;

import com.sytatro.fengxin.net.CommonResult;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.OkGoRequest;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ResetPswPresenter implements ResetPswContract.Presenter {

    Context context;
    ResetPswContract.View mView;

    public ResetPswPresenter(Context context, ResetPswContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void reset(String oldPwd, String newPwd, String confirmPwd) {
        HttpParams params = new HttpParams();
        // The token is read from AccountUtils at call time, so the request is tied to whoever is
        // logged in at that moment.
        params.put("token", AccountUtils.getUserToken());
        params.put("old_pwd", oldPwd);
        params.put("user_pwd", newPwd);
        params.put("confirm_pwd", confirmPwd);
        OkGoRequest.post("https://app.backend.example/Api/UserApi/updatePassword", context, params, new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                super.onSuccess(response);
                // If the view is null, no result is built. The reply body has no payload (Void),
                // so only info and status are copied.
                if (mView != null) {
                    CommonResult result = new CommonResult();
                    result.setInfo(response.body().getInfo());
                    result.setStatus(response.body().getStatus());
                    mView.liftResult(result);
                }
            }

            @Override
            public void onError(Response<LazyResponse<Void>> response) {
                super.onError(response);
                mView.onError();
            }
        });
    }
}
