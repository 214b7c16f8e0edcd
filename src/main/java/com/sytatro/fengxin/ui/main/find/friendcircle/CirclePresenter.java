/*
 * Sends community feed requests as OkGo POSTs, each carrying a user token plus a post or comment
 * id. On success it shows the server's info text as a toast and reports to the view using the
 * position or id the caller passed in, not data parsed from the reply. The view arrives through
 * the constructor, and recycle clears it, so replies that arrive later skip the view update. Only
 * the list request forwards errors to the view.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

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
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {

    /**
     * May be null after recycle; every callback checks it before use.
     */
    private CircleContract.View view;

    public CirclePresenter(CircleContract.View view) {
        this.view = view;
    }

    @Override
    public void get_community_list_1_1(String user_id, String token, int page) {

        HttpParams params = new HttpParams();
        params.put("token", token);
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_id", user_id);
        }
        params.put("p", page);


        OkGo.<LazyResponse<CircleBean>>post("https://app.example/Api/Community/get_community_list_1_1")
                .params(params)
                .execute(new JsonCallback<LazyResponse<CircleBean>>() {

                    @Override
                    public void onSuccess(Response<LazyResponse<CircleBean>> response) {
                        // The decoded data is passed on unchecked, so a reply with no data reaches
                        // the view as null.
                        if (view != null)
                            view.update2loadData(response.body().data);
                    }

                    @Override
                    public void onError(Response<LazyResponse<CircleBean>> response) {
                        // The base callback's error handling runs first, then the view is told.
                        super.onError(response);
                        if (view != null)
                            view.onError();
                    }
                });
    }


    @Override
    public void deleteCircle(final String circleId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/Community/post_delete")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        // Concatenating with an empty string turns a null info into the text
                        // "null" instead of passing null on.
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null) {
                            view.update2DeleteCircle(circleId);
                        }
                    }
                });
    }

    @Override
    public void addFavort(String circleId, final int circlePosition) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityLike/post_update")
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
    public void deleteFavort(final int circlePosition, final String circleId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", circleId);
        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityLike/post_update")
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
     * Not part of the contract, so callers need the concrete class; replyUserId is sent as the
     * comment id to reply to, and each id is omitted when empty.
     */
    public void addComment(final String content, String circleId, String replyUserId, final String replyUserName) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("comment_content", content);

        if (!TextUtils.isEmpty(replyUserId)) {
            params.put("community_comment_id", replyUserId);
        }
        if (!TextUtils.isEmpty(circleId)) {
            params.put("community_id", circleId);
        }
        OkGo.<LazyResponse<String>>post("https://app.example/Api/CommunityComment/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<String>> response) {
                        ToastUtil.showToast(response.body().info + "");
                        if (view != null)
                            view.update2AddComment(new CircleBean.CommunityBean.Comment1(response.body().data, AccountUtils.getUserId(), "", "", content, AccountUtils.getUser().getNickname(), replyUserName));
                    }
                });
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_comment_id", commentId);
        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityComment/post_delete")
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
     * Only ever shows the input body; no method here hides it.
     */
    public void showEditTextBody(String circleId, String replyUserName, int circlePosition, String commentId) {
        if (view != null)
            view.updateEditTextBodyVisible(View.VISIBLE, circleId, replyUserName, circlePosition, commentId);
    }

    /**
     * Call when the screen goes away so pending callbacks no longer touch it.
     */
    public void recycle() {
        view = null;
    }

    /**
     * Does nothing; the view is set only through the constructor and cleared only by recycle.
     */
    @Override
    public void attachView(@NonNull BaseView view) {

    }

    @Override
    public void detachView() {

    }
}
