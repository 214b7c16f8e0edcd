/*
 * Fetches one page of album entries from the server and hands the result to the attached view.
 * Each request posts the user token, the type and the page. A status of 1 delivers the list to
 * showVideo, and any other status shows the server's message as a toast. A failed request reports
 * to the view's onError.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class VideoPresenter implements VideoContract.Presenter {

    VideoContract.View mView;
    Context mContext;
    public VideoPresenter(Context mContext){
        this.mContext = mContext;
    }
    @Override
    public void attachView(@NonNull VideoContract.View view) {
        // The callbacks in photoAlbum skip the view once it is detached.
        mView=view;
    }

    @Override
    public void detachView() {
        mView=null;
    }

    @Override
    public void photoAlbum(int type, int p) {
        HttpParams params = new HttpParams();
        // The token identifies the current user; the fragment passes type 1 in both of its calls.
        params.put("token", AccountUtils.getUserToken());
        params.put("type", type);
        params.put("p", p);
        OkGo.<LazyResponse<List<VideoBean>>>post("https://api.app.example/Api/UserApi/photoAlbum").params(params).execute(new JsonCallback<LazyResponse<List<VideoBean>>>() {
            @Override
            public void onSuccess(Response<LazyResponse<List<VideoBean>>> response) {
                if (mView == null) {
                    return;
                }
                int status = response.body().status;
                String info = response.body().info;
                List<VideoBean> result = response.body().data;
                // On a status other than 1 the view is not called, so the shown list stays as it
                // was.
                if (status == 1) {
                    mView.showVideo(result);
                } else {
                    ToastUtil.showToast(info);
                }
            }

            @Override
            public void onError(Response<LazyResponse<List<VideoBean>>> response) {
                // The superclass handling runs first; then the view stops its indicators and steps
                // back its page.
                super.onError(response);
                if (mView != null) {
                    mView.onError();
                }
            }

        });
    }
}
