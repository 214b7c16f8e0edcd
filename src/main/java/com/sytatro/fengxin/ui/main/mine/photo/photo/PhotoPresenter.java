/*
 * Fetches one page of the photo album using the user's token, the type and the page number p, and
 * reports the result to the attached view. A status of 1 passes the list to showPhoto, and any
 * other status shows the server's info as a toast. A failed request calls the view's onError so it
 * can end its refresh indicators and roll back its page. Replies that arrive after detachView are
 * ignored.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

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

public class PhotoPresenter implements PhotoContract.Presenter {

    /**
     * Set by attachView and cleared by detachView; both callbacks check it before use.
     */
    PhotoContract.View mView;

    public PhotoPresenter(Context context) {
        mContext = context;
    }

    Context mContext;

    @Override
    public void attachView(@NonNull PhotoContract.View view) {
        this.mView =  view;
    }

    @Override
    public void detachView() {
       mView = null;
    }

    @Override
    public void photoAlbum(int type, int p) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("type",type);
        params.put("p",p);

        OkGo.<LazyResponse<List<PhotoBean>>>post("https://app.example/Api/UserApi/photoAlbum")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<PhotoBean>>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<List<PhotoBean>>> response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.body().status==1)
                            mView.showPhoto(response.body().data);

                        else ToastUtil.showToast(response.body().info);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<PhotoBean>>> response) {
                        // The superclass handling runs first, then the view is told so it can stop
                        // refreshing and step back its page.
                        super.onError(response);
                        if (mView != null) {
                            mView.onError();
                        }
                    }
                });

    }
}
