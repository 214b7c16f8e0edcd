/*
 * Validates the form for resetting the payment password and sends two POST requests. The first
 * asks the server to send an SMS code to a phone number. The second submits the new password with
 * that code and the user's token. Each success is reported to the view, and the server's info
 * message is shown as a toast. The expected order is getMessageCode first, then changePayPwd with
 * the received code, but the class itself does not enforce that order.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.contract.SetPaypwdContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class SetPaypwdPresenter implements SetPaypwdContract.Presenter {
    SetPaypwdContract.View mView;
    Context context;

    public SetPaypwdPresenter(Context context, SetPaypwdContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getMessageCode(String phoneNumer, int type) {
        // An empty number stops here with a toast and sends no request; the type value is sent
        // exactly as the caller gives it.
        if (TextUtils.isEmpty(phoneNumer)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        HttpParams params=new HttpParams();
        params.put("mobile",phoneNumer);
        params.put("type",type);

        OkGo.<LazyResponse<Void>>post("https://api.chatapp.example/Api/PublicApi/smsCode")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // The view is checked because the reply arrives later on a callback. Only
                        // success is handled here, so no view method is called when the request
                        // fails.
                        if (null != mView) {
                            mView.getCodeSucess();
                            ToastUtils.showShort(response.body().getInfo());
                        }
                    }
                });
    }


    @Override
    public void changePayPwd(String phoneNum, String paypwd, String code) {
        // The checks run in the order phone, code, password, so only the first missing field is
        // toasted. Any empty field means nothing is sent.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(paypwd)) {
            ToastUtil.showToast("请输入支付密码");
            return;
        }
        HttpParams params=new HttpParams();
        // The token is read from AccountUtils when the method runs, so the request carries
        // whichever user is logged in at that moment.
        params.put("token", AccountUtils.getUserToken());
        params.put("mobile", phoneNum);
        params.put("pay_pwd", paypwd);
        params.put("sms_code", code);
        OkGo.<LazyResponse<Void>>post("https://api.chatapp.example/Api/UserApi/editPayPwd")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        if (null != mView) {
                            mView.setSuccess();
                            ToastUtils.showShort(response.body().getInfo());
                        }
                    }
                });
    }


}
