/*
 * Sends a friend request for the view and reports success back. applyAddFriend posts the token and
 * message, plus whichever of the two user identifiers is non-empty. When the response parses, it
 * calls applySuccess and toasts the server's info text.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.message.contract.OperateUserContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.utilcode.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class OperateUserPresenter implements OperateUserContract.Presenter {
    Context context;
    OperateUserContract.View mView;

    public OperateUserPresenter(Context context, OperateUserContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void applyAddFriend(String msg, String user_id, String user_emchat_name) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("msg", msg);
        // A null or empty identifier is left out of the request rather than sent blank, so callers
        // may pass just one of user_id or user_emchat_name. If both are empty, only token and msg
        // go out.
        if (!TextUtils.isEmpty(user_id)) {
            httpParams.put("user_id", user_id);
        }

        if (!TextUtils.isEmpty(user_emchat_name)) {
            httpParams.put("user_emchat_name", user_emchat_name);
        }

        OkGo.<LazyResponse<Void>>post("https://app.chat-service.example/Api/FriendsApi/submitApply")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<Void>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        mView.applySuccess();
                        ToastUtils.showShort(response.body().getInfo());
                    }
                });
    }
}
