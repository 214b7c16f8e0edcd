/*
 * Drives the network actions of the post detail screen: loading one post, adding or removing a
 * like, and adding or deleting a comment. Each action is sent as an OkGo POST that carries the
 * current user token. Results go to the view held in mView, which attachView sets and detachView
 * clears, so attachView must come before any request whose reply touches the view. The server's
 * info text is shown as a toast, either alongside the view update or in place of it.
 */
package com.sytatro.fengxin.ui.main.mine.photo.circledetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.ui.main.find.friendcircle.CircleBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CircleDetailPresenter implements CircleDetailContract.Presenter {

    /**
     * Set by attachView and cleared by detachView, so a reply that arrives after detaching finds
     * it null.
     */
    CircleDetailContract.View mView;
    /**
     * Kept from the constructor and passed to the JsonCallback that articleDetail uses.
     */
    Context context;


    public CircleDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Requests one post by id. Only a status of 1 hands the parsed CommunityBean to
     * showCircleDetail; any other status shows info as a toast instead.
     */
    @Override
    public void articleDetail(String communityId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", communityId);

        OkGo.<LazyResponse<CircleBean.CommunityBean>>post("https://app.example/Api/Community/articleDetails")
                .params(params)
                .execute(new JsonCallback<LazyResponse<CircleBean.CommunityBean>>(context, true) {
                    @Override
                    public void onSuccess(Response<LazyResponse<CircleBean.CommunityBean>> response) {
                        super.onSuccess(response);
                        if (response.body().status == 1)
                            mView.showCircleDetail(response.body().data);
                        else ToastUtil.showToast(response.body().info);
                    }
                });

    }

    /**
     * Posts the same parameters to the same like endpoint as deleteFavort. Only the view method
     * called afterward differs, so which view update runs depends on which of the two the caller
     * chose.
     */
    @Override
    public void addFavort(String communityId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", communityId);

        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityLike/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        // The empty-string prefix turns a null info into the text "null" rather
                        // than passing null to the toast.
                        ToastUtil.showToast("" + response.body().info);
                        mView.update2AddFavorite();
                    }
                });
    }

    @Override
    public void deleteFavort(String communityId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_id", communityId);

        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityLike/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast("" + response.body().info);
                        // The view may already be detached when this reply arrives, hence the null
                        // check.
                        if (mView != null) mView.update2DeleteFavort();
                    }
                });
    }

    /**
     * commentId is final so the callback can hand the same id back to update2DeleteComment. The
     * view removes that comment only after the server reports status 1.
     */
    @Override
    public void deleteComment(final String commentId) {
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("community_comment_id", commentId);

        OkGo.<LazyResponse<List<Void>>>post("https://app.example/Api/CommunityComment/post_delete")
                .params(params)
                .execute(new JsonCallback<LazyResponse<List<Void>>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<List<Void>>> response) {
                        ToastUtil.showToast("" + response.body().info);
                        if (response.body().status == 1) {
                            mView.update2DeleteComment(commentId);
                        }

                    }
                });
    }

    /**
     * Either id may be empty and is then left out of the request: commentId adds
     * community_comment_id, and communityId adds community_id.
     */
    @Override
    public void addComment(String communityId, final String comment_content, String commentId) {

        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken());
        params.put("comment_content", comment_content);
        if (!TextUtils.isEmpty(commentId))
            params.put("community_comment_id", commentId);
        if (!TextUtils.isEmpty(communityId))
            params.put("community_id", communityId);

        OkGo.<LazyResponse<String>>post("https://app.example/Api/CommunityComment/post_update")
                .params(params)
                .execute(new JsonCallback<LazyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<String>> response) {
                        ToastUtil.showToast("" + response.body().info);
                        // The view receives a comment built on the device. The response data
                        // string comes first, then the current user's id, the typed content and
                        // the user's nickname, with the remaining fields left as empty strings.
                        if (mView != null)
                            mView.update2AddComment(new CircleBean.CommunityBean.Comment1(response.body().data,
                                    AccountUtils.getUserId(), "", "", comment_content, AccountUtils.getUser().getNickname(), ""));
                    }
                });
    }

    @Override
    public void attachView(@NonNull CircleDetailContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
