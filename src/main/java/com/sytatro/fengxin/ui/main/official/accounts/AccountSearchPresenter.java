/*
 * Posts the keyword, page number and user token to the account search endpoint and hands the
 * account list to the view through LiftData when the asynchronous response succeeds.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AccountSearchPresenter implements AccountSearchContract.Presenter {
    Context context;
    AccountSearchContract.View mView;

    public AccountSearchPresenter(Context context, AccountSearchContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getData(String content, int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The keyword is sent as given, even if it is empty, unlike the detail presenter, which
        // leaves out an empty keyword.
        params.put("keyword", content);
        params.put("p", page);
        OkGo.<LazyResponse<List<AccountBean>>>post("https://app.messenger.example/Api/PublicNumber/publicNumber")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<AccountBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<AccountBean>>> response) {
                        // With any other status the view gets no callback, so LiftData does not
                        // run for that response.
                        if (response.body().status == 1) {
                            mView.LiftData(response.body().data);
                        }
                    }
                });
    }
}
