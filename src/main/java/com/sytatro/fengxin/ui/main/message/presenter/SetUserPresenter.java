/*
 * Carries out per-user account actions for a settings view: blocking, unblocking, setting a circle
 * permission type and deleting a friend. The four methods share one pattern: post the account
 * token with the target id, then in the callback call the matching view success method only when
 * status is 1. The server's info text is always toasted, so the user sees refusals as well as
 * successes. None of the callbacks overrides onError, so this code does not call the view on a
 * transport failure.
 */
package com.sytatro.fengxin.ui.main.message.presenter;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.message.contract.SetUserContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SetUserPresenter implements SetUserContract.Presenter {

    Context context;
    SetUserContract.View mView;

    public SetUserPresenter(Context context, SetUserContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void addBlack(String black_user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("black_user_id", black_user_id);
        // Only status and info are read from the reply, so its data part is typed as a list of
        // Void and not consumed.
        OkGo.<LazyResponse<List<Void>>>post("https://app.chat-service.example/Api/BlackListApi/addBlackList ")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1) {
                            mView.addSuccess();
                        }
                        // The toast sits outside the status check, so a refusal from the server is
                        // reported with its own message while the view stays as it was.
                        ToastUtil.showToast(response.body().info);
                    }
                });
    }

    /**
     * Mirrors addBlack on the remove endpoint, with removeBlackSuccess as the success callback.
     */
    @Override
    public void removeBlack(String black_user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("black_user_id", black_user_id);
        OkGo.<LazyResponse<List<Void>>>post("https://app.chat-service.example/Api/BlackListApi/removeBlackList ")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1) {
                            mView.removeBlackSuccess();
                        }
                        ToastUtil.showToast(response.body().info);
                    }
                });
    }

    @Override
    public void setCircleQulity(int type, String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        // type is sent as an int exactly as given, and user_id names the user the setting applies
        // to; which type values are accepted is left to the server.
        httpParams.put("type", type);
        httpParams.put("user_id", user_id);
        OkGo.<LazyResponse<List<Void>>>post("https://app.chat-service.example/Api/Community/communityPermissionSet")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1) {
                            mView.setSuccess();
                        }
                        ToastUtil.showToast(response.body().info);
                    }
                });
    }

    /**
     * Deleting sends user_id rather than black_user_id and goes to the friends endpoint; otherwise
     * it follows the same status check and toast as the other three.
     */
    @Override
    public void deleteFriend(String user_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("user_id", user_id);
        OkGo.<LazyResponse<List<Void>>>post("https://app.chat-service.example/Api/FriendsApi/delFriends")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<Void>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1) {
                            mView.deleteSuccess();
                        }
                        ToastUtil.showToast(response.body().info);
                    }
                });
    }
}
