/*
 * Sends the contact screen's server requests and hands the parsed results back to the view it was
 * built with. Every method builds HttpParams with the current user token from AccountUtils plus
 * its own arguments, posts them through OkGo, and parses the reply as a LazyResponse via
 * JsonCallback. Three calls fetch lists (friends by keyword, new friend applications, group join
 * applications) and pass getResult() to the matching show method; the two action calls report only
 * success and leave any reload to the view. Responses arrive asynchronously, so the view callback
 * runs after the method has returned.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.content.Context;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.contact.bean.ContactFriendBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupApplyInfoBean;
import com.sytatro.fengxin.ui.main.contact.bean.NewfriendBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ContectPresenter implements ContectContract.Presenter {
    /**
     * The context goes to every JsonCallback and the view receives every result; both are set once
     * in the constructor and shared by all requests.
     */
    Context context;
    ContectContract.View mView;

    public ContectPresenter(Context context, ContectContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void getMyFriendList(String keyword) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("keyword", keyword);
        // Only onSuccess is overridden here; the list handed on comes straight from getResult(),
        // so the receiver is expected to cope with a null or empty list, as showNewfriendData
        // does.
        OkGo.<LazyResponse<List<ContactFriendBean>>>post("https://app.example/Api/FriendsApi/getUserFriendList")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<ContactFriendBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<ContactFriendBean>>> response) {
                        super.onSuccess(response);
                        mView.showFriendData(response.body().getResult());
                    }
                });
    }

    @Override
    public void getNewfriendList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<List<NewfriendBean>>>post("https://app.example/Api/FriendsApi/getNewFriendList")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<NewfriendBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<NewfriendBean>>> response) {
                        super.onSuccess(response);
                        mView.showNewfriendData(response.body().getResult());
                    }
                });
    }

    /**
     * state is sent as given: FriendApplayFragment passes 1 from its agree button and 2 after its
     * delete confirmation. The result body is typed Void, so success alone triggers operateSuccess
     * and the view decides what to reload.
     */
    @Override
    public void operateApply(int state, String id, String user_id, String user_emchat_name) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("state", state);
        httpParams.put("id", id);
        httpParams.put("user_id", user_id);
        httpParams.put("user_emchat_name", user_emchat_name);
        OkGo.<LazyResponse<Void>>post("https://app.example/Api/FriendsApi/doHandleApply")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<Void>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        mView.operateSuccess();
                    }
                });
    }

    @Override
    public void getIntoGroupApply() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        // Group join applications for the current user are fetched here and forwarded to
        // showApplyData.
        OkGo.<LazyResponse<List<GroupApplyInfoBean>>>post("https://app.example/Api/Group/groupMemberList")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<List<GroupApplyInfoBean>>>(context, false) {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<GroupApplyInfoBean>>> response) {
                        super.onSuccess(response);
                        mView.showApplyData(response.body().getResult());
                    }
                });
    }

    /**
     * type and id go to the audit endpoint unchanged; as with operateApply, success only calls
     * aggreeSuccess and carries no data back.
     */
    @Override
    public void AgreeOrCancel(String type, String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", AccountUtils.getUserToken());
        httpParams.put("id", id);
        httpParams.put("type", type);
        OkGo.<LazyResponse<Void>>post("https://app.example/Api/Group/auditMember")
                .params(httpParams)
                .execute(new JsonCallback<LazyResponse<Void>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<Void>> response) {
                        super.onSuccess(response);
                        mView.aggreeSuccess();
                    }
                });
    }


}
