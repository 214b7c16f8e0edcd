/*
 * Sends group-detail requests with OkGo and reports results to the attached view. Each method
 * posts the group id with the current user's token and acts only in onSuccess, after the
 * JsonCallback base has handled the response. Loaded info arrives via refreshData, and quitting
 * also deletes the local conversation. Dissolving only notifies the view. An edit passes back the
 * new logo and then reloads the info through getMineData. This class overrides no failure
 * callback.
 */
package com.sytatro.fengxin.ui.main.contact.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.contact.bean.AddGroupBean;
import com.sytatro.fengxin.ui.main.contact.bean.GroupInfoBean;
import com.sytatro.fengxin.ui.main.contact.contract.GroupDetailContract;
import com.sytatro.fengxin.util.AccountUtils;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class GroupDetailPresenter implements GroupDetailContract.Presenter {

    /**
     * Both are kept for the presenter's lifetime: context goes to each JsonCallback, and mView
     * receives every result.
     */
    Context context;
    GroupDetailContract.View mView;

    public GroupDetailPresenter(Context context, GroupDetailContract.View view) {
        this.context = context;
        this.mView = view;
    }

    /**
     * 群信息
     */
    @Override
    public void getMineData(String groupId) {

        // The group is identified by group_emchat_id in every request here, the same id groupQuit
        // uses as the Hyphenate conversation name.
        HttpParams params = new HttpParams();
        params.put("group_emchat_id", ""+groupId);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<AddGroupBean>>post("https://api.groupchat.example/Api/Group/get_group_info").params(params).execute(new JsonCallback<LazyResponse<AddGroupBean>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<AddGroupBean>> response) {
                super.onSuccess(response);
                // The result is delivered only while a view is attached.
                if (mView != null)
                    mView.refreshData(response.body().getResult());
            }
        });

    }

    /**
     * 退出群
     */
    @Override
    public void groupQuit(final String group_emchat_id) {


        HttpParams params = new HttpParams();
        params.put("group_emchat_id", group_emchat_id);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("https://api.groupchat.example/Api/Group/quitGroup ").params(params).execute(new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                super.onSuccess(response);
                // The local conversation for the group and its stored messages are removed before
                // the view hears of success, so whatever the view does next already finds it gone.
                EMClient.getInstance().chatManager().deleteConversation(group_emchat_id,true);
                mView.groupQuitSrcceed();

            }

        });

    }



    /**
     * 解散群
     */
    @Override
    public void groupDissolve(String groupId) {


        HttpParams params = new HttpParams();
        params.put("group_emchat_id", groupId);
        params.put("token", AccountUtils.getUserToken());
        OkGo.<LazyResponse<Void>>post("https://api.groupchat.example/Api/Group/post_delete").params(params).execute(new JsonCallback<LazyResponse<Void>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<Void>> response) {
                super.onSuccess(response);
                // Unlike groupQuit, dissolving leaves the local conversation in place; only the
                // view is notified.
                mView.groupDissolve();


            }

        });

    }

    @Override
    public void editGroup(final String groupId, final String logo, String name, String about, String isProtect,
                          String rewardUserId, String lowAmount,String reminder) {

        HttpParams params = new HttpParams();
        params.put("group_emchat_id",groupId);
        params.put("token", AccountUtils.getUserToken());
        // Only non-empty fields are added, so a null or empty argument is left out of the request
        // rather than sent blank; the group id and token are always sent.
        if (!TextUtils.isEmpty(logo))
            params.put("group_logo",logo);
        if (!TextUtils.isEmpty(name))
        params.put("group_name",name);
        if (!TextUtils.isEmpty(about))
        params.put("group_about",about);
        if (!TextUtils.isEmpty(isProtect))
        params.put("is_protect",isProtect);
        if (!TextUtils.isEmpty(rewardUserId))
        params.put("reward_user_id",rewardUserId);
        if (!TextUtils.isEmpty(lowAmount))
            params.put("low_amount",lowAmount);
        if (!TextUtils.isEmpty(reminder))
            params.put("reminder",reminder);
        OkGo.<LazyResponse<GroupInfoBean>>post("https://api.groupchat.example/Api/Group/post_update_group").params(params).execute(new JsonCallback<LazyResponse<GroupInfoBean>>(context, true) {
            @Override
            public void onSuccess(Response<LazyResponse<GroupInfoBean>> response) {
                super.onSuccess(response);
                // A new logo is passed to the view as the server returns it, not the local argument.
                if (!TextUtils.isEmpty(logo)){
                    String group_logo = response.body().getResult().getGroup_logo();
                    mView.changeGroupImg(group_logo);
                }
                // The saved group is read again, so the view holds what was saved.
                getMineData(groupId);

            }

        });
    }
}
