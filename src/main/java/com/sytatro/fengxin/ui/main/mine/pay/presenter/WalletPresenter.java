/*
 * Loads wallet data for the logged-in user: the wallet summary, a paged list of balance entries,
 * and a filtered, paged record of red-packet gifts. Each method builds POST parameters that
 * include the token, sends them with OkGo, and passes the parsed result to the view. On failure it
 * calls the view's onError instead. The summary request passes true as the second JsonCallback
 * constructor argument, while the two list requests pass false.
 */
package com.sytatro.fengxin.ui.main.mine.pay.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.mine.pay.bean.BalanceBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.RedBean;
import com.sytatro.fengxin.ui.main.mine.pay.bean.WalletInfoBean;
import com.sytatro.fengxin.ui.main.mine.pay.contract.WalletContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WalletPresenter implements WalletContract.Presenter {
    Context context;
    WalletContract.View mView;

    public WalletPresenter(Context context, WalletContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getWalletInfo() {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<WalletInfoBean>>post("https://api.chatapp.example/Api/UserApi/myWallet")
                .params(params)
                .execute(new JsonCallback<LazyResponse<WalletInfoBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<WalletInfoBean>> response) {
                        // The super call comes first, so JsonCallback's own success handling runs
                        // before the view receives the result.
                        super.onSuccess(response);
                        mView.showWalletInfo(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<WalletInfoBean>> response) {
                        super.onError(response);
                        // All three requests report failure through the same onError, so the view
                        // cannot tell which request failed.
                        mView.onError();
                    }
                });
    }

    @Override
    public void getBlanceList(int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // p carries the page number as given. The presenter keeps no paging state, so the caller
        // must pass the next page number for each load, for example 1, then 2.
        params.put("p", page);

        OkGo.<LazyResponse<List<BalanceBean>>>post("https://api.chatapp.example/Api/UserApi/getAccountDetails")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<BalanceBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<BalanceBean>>> response) {
                        super.onSuccess(response);
                        mView.showBalanceList(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<BalanceBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getRedRecordList(String type, String month, int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // type and month are forwarded as strings without any check, so the server alone decides
        // the filtering from these values.
        params.put("type", type);
        params.put("month", month);
        params.put("p", page);

        OkGo.<LazyResponse<RedBean>>post("https://api.chatapp.example/Api/Gift/myGift").params(params)
                .execute(new JsonCallback<LazyResponse<RedBean>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<RedBean>> response) {
                        super.onSuccess(response);
                        mView.showRedInfo(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<RedBean>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }




}
