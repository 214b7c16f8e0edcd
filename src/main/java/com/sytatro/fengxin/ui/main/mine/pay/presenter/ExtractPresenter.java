/*
 * Backs the payout-account screen: it lists, adds and deletes accounts and requests SMS codes,
 * each through a POST whose success is forwarded to the attached view. The view is attached and
 * detached through BasePresenter. detachView clears the view and cancels OkGo requests tagged with
 * the context, and every callback checks mView, so responses that arrive after a detach are
 * dropped. Input checks run before any request and stop it with a toast.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.ExtractContarct;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExtractPresenter implements ExtractContarct.Presenter {

    /**
     * Null until attachView and again after detachView.
     */
    ExtractContarct.View mView;
    Context context;

    public ExtractPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(@NonNull ExtractContarct.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // Cancels pending requests tagged with this context so they do not finish for a screen
        // that has gone.
        OkGo.getInstance().cancelTag(context);
    }

    @Override
    public void getAccountList(int type) {

        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // For example, type 2 sends both token and type, while type 1 sends only the token.
        if (type == 2)
            params.put("type", type);

        OkGo.<LazyResponse<List<ExtractAccountBean>>>post("https://api.server.example/Api/UserApi/getUserAccount").
                params(params).execute(new JsonCallback<LazyResponse<List<ExtractAccountBean>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<ExtractAccountBean>>> response) {
                if (mView != null)
                    mView.getListSuccess(response.body().getResult());
            }
        });
    }

    @Override
    public void addAccount(String phone, String code, final int type, String remark, String account, String name) {

        // The checks run in the order code, account, name, and the first empty field stops the
        // request with its own toast.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            // Type 1 asks for an Alipay account and any other type asks for a bank card number.
            ToastUtils.showShort(type == 1 ? "请填写支付宝账号" : "请填写银行卡号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写账号所属人");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("sms_code", code);
        // The same type decides which kind of account the server records.
        params.put("type", type);
        params.put("account", account);
        params.put("name", name);
        params.put("mobile", phone);


        OkGo.<LazyResponse<Void>>post("https://api.server.example/Api/UserApi/editUserAccount").
                params(params).execute(new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                if (mView != null) {
                    mView.addSuccess();
                    // The server's info message is shown as a toast after the view is told.
                    ToastUtils.showShort(response.body().getInfo());
                }
            }
        });
    }

    @Override
    public void deleteAccount(String id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // Only the account id and token are sent; the view is told on success without any toast.
        params.put("id", id);

        OkGo.<LazyResponse<Void>>post("https://api.server.example/Api/UserApi/delAccount").
                params(params).execute(new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                if (mView != null)
                    mView.deleteSuccess();
            }
        });
    }

    @Override
    public void getMessageCode(String mobile, int type) {
        // With no mobile number, no code is requested.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        HttpParams params = new HttpParams();
        // This call sends no token, only the mobile number and the code type.
        params.put("mobile", mobile);
        params.put("type", type);


        OkGo.<LazyResponse<Void>>post("https://api.server.example/Api/PublicApi/smsCode").
                params(params).execute(new JsonCallback<LazyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                if (mView != null)
                    mView.getCodeSucess();
            }
        });
    }

    @Override
    public void extractMoney(String money, String accoutId, String payPwd, String code, String mobile) {
    }
}
