/*
 * Loads a user's profile for a view and can block that user. getUserInfo and getUserInfoByUserId
 * post the same getInfo request, keyed by user_emchat_name or by user_id, and both hand the result
 * straight to showUserInfo. addBlackList posts the block request and, on status 1, asks the view
 * to fetch the profile again through asyncFetchUserInfo. The server's info text is toasted either
 * way.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.message.bean.FriendInfobean;
import com.sytatro.fengxin.ui.main.message.contract.UserInfoContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    Context context;
    UserInfoContract.View mView;

    public UserInfoPresenter(Context context, UserInfoContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getUserInfo(String user_emchat_name) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("user_emchat_name", user_emchat_name);
        OkGo.<LazyResponse<FriendInfobean>>post("https://app.chat-service.example/Api/UserApi/getInfo")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<FriendInfobean>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<FriendInfobean>> response) {
                        super.onSuccess(response);
                        // getResult is handed to showUserInfo with no status check, so the view
                        // receives it for every reply that parses.
                        mView.showUserInfo(response.body().getResult());
                    }
                });
    }

    /**
     * Sends the same request as getUserInfo but keyed by user_id; the two methods differ only in
     * which parameter they send.
     */
    @Override
    public void getUserInfoByUserId(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("user_id", user_id);
        OkGo.<LazyResponse<FriendInfobean>>post("https://app.chat-service.example/Api/UserApi/getInfo")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<FriendInfobean>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<FriendInfobean>> response) {
                        super.onSuccess(response);
                        mView.showUserInfo(response.body().getResult());
                    }
                });
    }

    /**
     * Unlike the block call in SetUserPresenter, success here triggers asyncFetchUserInfo, leaving
     * the reload of the profile to the view.
     */
    @Override
    public void addBlackList(String black_user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("black_user_id", black_user_id);
        OkGo.<LazyResponse<List<Void>>>post("https://app.chat-service.example/Api/BlackListApi/addBlackList ")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1) {
                            mView.asyncFetchUserInfo();
                        }
                        // The info text is toasted for every status, so a refused block still
                        // shows the server's reason.
                        ToastUtil.showToast(response.body().info);
                    }
                });

    }
}
