/*
 * Sends this screen's nearby-community requests through OkGo and hands each reply to the
 * NearDynamicContract.View held in one field. Each request method builds HttpParams with the user
 * token and the ids it needs, then posts to one endpoint. On success it shows the server's info
 * text as a toast, except for the list load, and then calls the matching update2 method on the
 * view. Every callback checks the view for null, so replies that arrive after recycle() clears it
 * are dropped without touching the UI.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class NearDynamicPresenter implements NearDynamicContract.Presenter {
    /**
     * Set once in the constructor and cleared only by recycle(); the callbacks read it when a
     * reply arrives, not when the request was sent.
     */
    private NearDynamicContract.View view;

    public NearDynamicPresenter(NearDynamicContract.View view) {
        this.view = view;
    }

    @Override
    public void getNeatbyCommunityList(String userId, String token, int page) {
        HttpParams params = new HttpParams();
        params.put("token", token);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        params.put("p", page);//页数
        params.put("lat", MMKV.defaultMMKV().decodeString("lat"));//纬度
        params.put("lng", MMKV.defaultMMKV().decodeString("lng"));//经度
        OkGo.<LazyResponse<List<NearDynamicBean>>>post("https://api.example/Api/Community/getNeatbyCommunityList")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<NearDynamicBean>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<NearDynamicBean>>> response) {
                        // The view check sits inside the callback because the request may finish
                        // after recycle().
                        if (view != null)
                            view.update2loadData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<List<NearDynamicBean>>> response) {
                        super.onError(response);
                        if (view != null)
                            view.onError();
                    }
                });
    }

    @Override
    public void attachView(@NonNull BaseView view) {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void deleteCircle(String circleId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://api.example/Api/Community/post_delete")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2DeleteCircle(circleId);
                    }
                });
    }

    @Override
    public void addFavort(String circleId, int circlePosition) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://api.example/Api/CommunityLike/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2AddFavorite(circlePosition);
                    }
                });

    }

    @Override
    public void deleteFavort(int circlePosition, String circleId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://api.example/Api/CommunityLike/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2DeleteFavort(circlePosition);
                    }
                });
    }

    /**
     * Posts a comment on a post, or a reply when commentId is non-empty; each id is sent only if
     * it is non-empty. On success, instead of reloading, a Comment1 is built locally from the
     * reply's data string, the current user id, two empty strings, the typed content, the current
     * user's nickname and to_nickname.
     */
    public void addComment(String content, String circleId, String commentId, String to_nickname) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("comment_content", content);
        if (!TextUtils.isEmpty(commentId))
            params.put("community_comment_id", commentId);
        if (!TextUtils.isEmpty(circleId))
            params.put("community_id", circleId);
        OkGo.<LazyResponse<String>>post("https://api.example/Api/CommunityComment/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<String>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2AddComment(
                                    new NearDynamicBean.Comment1(
                                            response.body().data,
                                            AccountUtils.getUserId(), "", "", content, AccountUtils.getUser().getNickname(), to_nickname));
                    }
                });
    }

    @Override
    public void deleteComment(int circlePosition, String commentId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_comment_id", commentId);
        OkGo.<LazyResponse<List<Void>>>post("https://api.example/Api/CommunityComment/post_delete")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2DeleteComment(circlePosition, commentId);
                    }
                });
    }

    /**
     * Makes no request; it only forwards to the view, always with View.VISIBLE, along with the
     * post, the comment being answered and the nickname.
     */
    public void showEditTextBody(String circleId, String commentId, int circlePosition, String nickName) {
        if (view != null)
            view.updateEditTextBodyVisible(View.VISIBLE, circleId, commentId, circlePosition, nickName);
    }

    /**
     * Call this when the screen goes away; afterwards every callback skips the view, while
     * requests already sent are not cancelled here.
     */
    public void recycle() {
        view = null;
    }

}
