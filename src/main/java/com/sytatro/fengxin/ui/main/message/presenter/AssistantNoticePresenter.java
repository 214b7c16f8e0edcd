/*
 * Loads one page of notices from the server for the view. getData posts the current account token
 * and the page number. Its callback hands the parsed list to the view only when the response
 * status is 1. A transport error calls the view's onError instead.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.message.bean.AssistantNoticeBean;
import com.sytatro.fengxin.ui.main.message.contract.AssistantNoticeContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class AssistantNoticePresenter implements AssistantNoticeContract.Presenter {
    Context context;
    AssistantNoticeContract.View mView;

    public AssistantNoticePresenter(Context context, AssistantNoticeContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getData(int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());

        // The page number goes out unchanged as "p", so whether paging starts at 0 or 1 is decided
        // by the caller.
        httpParams.put("p", page);

        OkGo.<LazyResponse<List<AssistantNoticeBean>>>post("https://app.chat-service.example/Api/UserApi/noticeList")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<AssistantNoticeBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<AssistantNoticeBean>>> response) {
                        // The list is taken before the status check but reaches the view only when
                        // status is 1; any other status leaves the view untouched.
                        List<AssistantNoticeBean> data = response.body().data;
                        if (response.body().status == 1) {
                            mView.LiftData(data);
                        }
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<AssistantNoticeBean>>> response) {
                        // The base callback's error handling runs first, and then the view is
                        // notified.
                        super.onError(response);
                        mView.onError();
                    }
                });

    }
}
