/*
 * Sends the circle screen's network requests and hands each parsed result to the view. Every
 * method builds form parameters starting with the user token, posts them with OkGo, and lets
 * JsonCallback parse the body into a LazyResponse. On success the result list (or, for
 * operateCollect, just a notice) goes to the matching View method; on failure the view's onError
 * is called. Nothing is cached: each call is a new request, and results arrive later through the
 * callbacks, not as return values.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class QuanQuanPresenter implements QuanQuanContract.Presenter {
    /**
     * The view that receives every result; it is fixed at construction and shared by all requests.
     */
    QuanQuanContract.View mView;
    Context context;
    public QuanQuanPresenter(Context context,QuanQuanContract.View mView) {
        this.context=context;
        this.mView = mView;
    }

    @Override
    public void getClassicList(int type) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The category kind chosen by the caller; getTiketList posts to the same endpoint with
        // this kind fixed at 4.
        params.put("type",type);
        OkGo.<LazyResponse<List<QuanClassBean>>>post("https://app.example/Api/Circle/classifyList")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<QuanClassBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<QuanClassBean>>> response) {
                        super.onSuccess(response);
                        // Only getResult is passed on; the other fields of the LazyResponse are
                        // dropped here.
                        mView.showClassicList(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<QuanClassBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getClassInfoList(String type, int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        // The caller's type string is sent under the key id, and the page under p, the paging key
        // also used by getTiketList.
        params.put("id",type);
        params.put("p",page);
        OkGo.<LazyResponse<List<QuanInfoBean>>>post("https://app.example/Api/Circle/detailedList")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<QuanInfoBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<QuanInfoBean>>> response) {
                        super.onSuccess(response);
                        mView.showClassInfoList(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<QuanInfoBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void operateCollect(String id) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("id",id);
        OkGo.<LazyResponse<Void>>post("https://app.example/Api/Circle/interest")
                .params(params)
                .execute(new JsonCallback<LazyResponse<Void>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        // The view reacts first (the search screen repeats its search and the
                        // lottery list redraws), then the response's info text is shown as a
                        // toast.
                        mView.operateSuccess();
                        ToastUtil.showToast(response.body().getInfo());
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void searchInfo(String type, String content) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type",type);
        params.put("content",content);
        OkGo.<LazyResponse<List<QuanInfoBean>>>post("https://app.example/Api/Circle/search")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<QuanInfoBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<QuanInfoBean>>> response) {
                        super.onSuccess(response);
                        // Search results go to showClassInfoList, the same callback used by
                        // getClassInfoList, so a view cannot tell the two answers apart.
                        mView.showClassInfoList(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<QuanInfoBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });

    }

    @Override
    public void getTiketList(int page) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("p",page);
        // The type is fixed at 4 and the page number goes under p; LotteryTicketFragment expects
        // each full page to hold ten items.
        params.put("type", 4);
        OkGo.<LazyResponse<List<LotteryBean>>>post("https://app.example/Api/Circle/classifyList")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<LotteryBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<LotteryBean>>> response) {
                        super.onSuccess(response);
                        // The list goes to shwoTiketlist, where a page-1 answer replaces the
                        // fragment's list and later pages are appended.
                        mView.shwoTiketlist(response.body().getResult());
                    }
                    @Override
                    public void onError(Response<LazyResponse<List<LotteryBean>>> response) {
                        super.onError(response);
                        // A failure reaches onError, which in LotteryTicketFragment also steps the
                        // page back so the next load-more retries it.
                        mView.onError();
                    }
                });
    }
}
