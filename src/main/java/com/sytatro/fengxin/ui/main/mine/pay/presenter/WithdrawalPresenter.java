/*
 * Drives a cash-withdrawal screen. It fetches the user's payout accounts, lists accounts of a
 * given type, and submits a withdrawal with an amount, an account id and the payment password. All
 * three methods POST the session token from AccountUtils and hand the server's result to the view.
 * getMineData and getAccountList call the same account endpoint and differ only in the type value
 * and in which view method receives the list.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.bean.ExtractAccountBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WithdrawalContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WithdrawalPresenter implements WithdrawalContract.Presenter {
    Context context;
    WithdrawalContract.View mView;

    public WithdrawalPresenter(Context context, WithdrawalContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * 获取可提现的账户信息
     */
    @Override
    public void getMineData() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The type is fixed at 2, so this sends the same request as getAccountList(2) but reports
        // through refreshData instead of getListSuccess.
        params.put("type", 2);
        OkGo.<LazyResponse<List<ExtractAccountBean>>>post("https://api.chatapp.example/Api/UserApi/getUserAccount")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<ExtractAccountBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ExtractAccountBean>>> response) {
                        if (null != mView) {
                            mView.refreshData(response.body().getResult());
                        }
                    }
                });
    }

    /**
     * 提现
     */
    @Override
    public void bill_cash(String money, String accountId, String payPwd) {
        HttpParams params = new HttpParams();
        // The amount, account id and password are sent as the strings given, with no local check,
        // so empty or malformed input is left to the caller or the server.
        params.put("token", AccountUtils.getUserToken());
        params.put("apply_money", money);
        params.put("number_id", accountId);
        params.put("user_pay_pwd", payPwd);
        OkGo.<LazyResponse<Void>>post("https://api.chatapp.example/Api/UserApi/withdrawCash")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Success calls succeed and then toasts the server's info message. There
                        // is no onError override here, so failure handling is whatever
                        // JsonCallback provides.
                        super.onSuccess(response);
                        mView.succeed();
                        ToastUtils.showShort(response.body().getInfo());
                    }
                });
    }

    /**
     * 查询账户列表
     */
    @Override
    public void getAccountList(int type) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type", type);
        OkGo.<LazyResponse<List<ExtractAccountBean>>>post("https://api.chatapp.example/Api/UserApi/getUserAccount")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<ExtractAccountBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ExtractAccountBean>>> response) {
                        // The view is checked because the response comes back later on a callback.
                        if (null != mView) {
                            mView.getListSuccess(response.body().getResult());
                        }
                    }
                });

    }
}
