/*
 * Talks to the server for the user's circle screens on behalf of one view. Each method builds
 * params with the current account token, posts them, and reports back through the view.
 * getMyQuanInfos delivers the summary list when status is 1. getQuanMoreInfo delivers a page of
 * entries for one type. operateCollect tells the view the operation finished and toasts the
 * server's message. Every request routes transport failures to the view's onError. The presenter
 * keeps no state beyond the context and view it was built with.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.message.bean.MyQuanInfoBean;
import com.sytatro.fengxin.ui.main.message.contract.MyQuanContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyQuanPresenter implements MyQuanContract.Presenter {
    /**
     * The context is handed to each JsonCallback, and the view receives every result.
     */
    Context context;
    MyQuanContract.View mView;

    public MyQuanPresenter(Context context, MyQuanContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getMyQuanInfos() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());

        OkGo.<LazyResponse<List<MyQuanInfoBean>>>post("https://app.chat-service.example/Api/Circle/myInterest")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<MyQuanInfoBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<MyQuanInfoBean>>> response) {
                        super.onSuccess(response);
                        // Only status 1 shows data; any other status leaves the current list as it
                        // was and does not call onError either.
                        if (response.body().status == 1) {
                            mView.showQuanInfos(response.body().getResult());
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<MyQuanInfoBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }

    @Override
    public void getQuanMoreInfo(String type, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        // type selects which listing the request returns and p selects the page; both pass
        // straight through, so the caller owns their values.
        httpParams.put("type", type);
        httpParams.put("p", page);

        OkGo.<LazyResponse<List<MyQuanInfoBean.DataBean>>>post("https://app.chat-service.example/Api/Circle/myMore")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<MyQuanInfoBean.DataBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<MyQuanInfoBean.DataBean>>> response) {
                        super.onSuccess(response);
                        // The result goes to the view as is, so handling an empty page, such as
                        // stopping load-more, is up to the view.
                        mView.showMoreInfos(response.body().getResult());
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<MyQuanInfoBean.DataBean>>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });

    }

    @Override
    public void operateCollect(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("id", id);

        OkGo.<LazyResponse<Void>>post("https://app.chat-service.example/Api/Circle/interest")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<Void>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        // operateSuccess fires for every response that parses, and the server's
                        // info text is shown as a toast after the view has reacted.
                        super.onSuccess(response);
                        mView.operateSuccess();
                        ToastUtils.showShort(response.body().getInfo());
                    }

                    @Override
                    public void onError(Response<LazyResponse<Void>> response) {
                        super.onError(response);
                        mView.onError();
                    }
                });
    }
}
