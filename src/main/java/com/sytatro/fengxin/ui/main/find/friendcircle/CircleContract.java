/*
 * Pairs the community feed screen's callbacks with the requests its presenter sends. Each
 * Presenter request reports its result through the matching View update method.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;

public interface CircleContract {
    interface View extends BaseView {
        /**
         * Receives the whole decoded response data for one page.
         */
        void update2loadData(CircleBean circleList);

        void update2AddFavorite(int circlePosition);

        void update2DeleteFavort(int circlePosition);

        void update2AddComment(CircleBean.CommunityBean.Comment1 addItem);

        /**
         * visibility takes View constants; the presenter passes View.VISIBLE.
         */
        void updateEditTextBodyVisible(int visibility, String circleId, String replyUserName, int circlePosition, String commentId);

        void update2DeleteCircle(String circleId);

        void update2DeleteComment(int circlePosition, String commentId);

    }

    interface Presenter extends BasePresenter {
        /**
         * The page number is posted as "p", and user_id is left out when it is empty.
         */
        void get_community_list_1_1(String user_id, String token, int page);

        void deleteCircle(String circleId);

        void addFavort(String circleId, int circlePosition);

        /**
         * CirclePresenter sends the second argument as the community id, not as a like id.
         */
        void deleteFavort(int circlePosition, String favortId);

        void deleteComment(int circlePosition, String replyId);
    }

}
