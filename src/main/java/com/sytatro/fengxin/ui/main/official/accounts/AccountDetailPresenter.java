/*
 * Sends the account detail screen's three POST requests, each carrying the current user token and
 * the account id, and passes results to the view when the asynchronous JsonCallback succeeds. The
 * article and option lists are forwarded only when the response status is 1. The follow result is
 * forwarded whatever its status, repackaged as a CommonResult. No method returns anything, so the
 * view learns of results only through its Lift callbacks.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.CommonResult;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AccountDetailPresenter implements AccountDetailContract.Presenter {
    Context context;
    AccountDetailContract.View mView;

    public AccountDetailPresenter(Context context, AccountDetailContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getArticleList(String id, int page, String keyword) {
        HttpParams params = new HttpParams();
        // The token is read on every call, so a changed login applies to the next request.
        params.put("token", AccountUtils.getUserToken());
        params.put("id", id);
        // "p" is the page number exactly as the caller passes it; this class does no paging of its
        // own.
        params.put("p", page);
        // A null or empty keyword is left out entirely rather than sent as a blank value.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        OkGo.<LazyResponse<List<ArticleBean>>>post("https://app.messenger.example/Api/PublicNumber/publicNumberEssay")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<ArticleBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ArticleBean>>> response) {
                        // With any other status the response is dropped and the view gets no
                        // callback for this request.
                        if (response.body().status == 1) {
                            mView.LiftData(response.body().data);
                        }
                    }
                });
    }

    @Override
    public void getOptionData(String id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("id", id);
        OkGo.<LazyResponse<List<OptionsBean>>>post("https://app.messenger.example/Api/PublicNumber/publicNumberNavigation")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<OptionsBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<OptionsBean>>> response) {
                        if (response.body().status == 1) {
                            mView.LiftOptionData(response.body().data);
                        }
                    }
                });
    }

    @Override
    public void focus(String id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("id", id);
        OkGo.<LazyResponse<Void>>post("https://app.messenger.example/Api/PublicNumber/followPublicNumber")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // Only status and info are copied, so the view decides success or failure
                        // itself from a result with no data payload.
                        CommonResult data = new CommonResult();
                        data.setStatus(response.body().getStatus());
                        data.setInfo(response.body().getInfo());
                        mView.LiftFocusData(data);
                    }
                });
    }
}
