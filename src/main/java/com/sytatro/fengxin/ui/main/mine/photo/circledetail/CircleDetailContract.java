/*
 * Pairs a presenter that takes post and comment ids with a view it reports results back to; the
 * View type argument on BasePresenter ties the two together.
 */
package com.sytatro.fengxin.ui.main.mine.photo.circledetail;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;
import com.sytatro.fengxin.ui.main.find.friendcircle.CircleBean;

/** One post opened from the album: load it, like / unlike, comment or reply, delete a comment. */
public class CircleDetailContract {

    interface Presenter extends BasePresenter<CircleDetailContract.View> {
        void articleDetail(String communityId);

        void addFavort(String communityId);

        void deleteFavort(String communityId);

        void deleteComment(String commentId);

        void addComment(String communityId, String comment_content, String commentId);
    }

    interface View extends BaseView {
        /**
         * The loaded post arrives as the CommunityBean nested in CircleBean, a type from the
         * friend-circle package.
         */
        void showCircleDetail(CircleBean.CommunityBean bean);

        void update2AddFavorite();

        void update2DeleteFavort();

        void update2DeleteComment(String commentId);

        void update2AddComment(CircleBean.CommunityBean.Comment1 comment);
    }
}
