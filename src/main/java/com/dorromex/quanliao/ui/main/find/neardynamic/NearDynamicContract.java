package com.dorromex.quanliao.ui.main.find.neardynamic;

import com.sytatro.fengxin.base.BasePresenter;
import com.sytatro.fengxin.base.BaseView;

import java.util.List;

/**
 * 附近的动态——契约
 */
public class NearDynamicContract {

    /**
     * Actions the near-dynamic screen asks for. Positions passed in are adapter positions, so the
     * view can update that row in place.
     */
    interface Presenter extends BasePresenter {
        /**
         * 加载数据
         */
        void getNeatbyCommunityList(String userId,String token, int page);

        /**
         * 删除一条动态
         *
         * @param community_id
         */
        void deleteCircle(String community_id);

        /**
         * 删除自己评论
         *
         * @param circlePosition
         * @param commentId
         */
        void deleteComment(int circlePosition, String commentId);

        /**
         * 点赞
         *
         * @param communityid
         * @param circlePosition
         */
        void addFavort(String communityid, int circlePosition);

        /**
         * 取消点赞
         *
         * @param circlePosition
         */
        void deleteFavort(int  circlePosition,String communityid);

    }

    /**
     * Screen callbacks for presenter results. circlePosition values are the positions handed to
     * the presenter and must still match the list when results arrive.
     */
    interface View extends BaseView {
        /**
         * 显示评论框
         *
         * @param communityid
         * @param commentId      被评论人的ID
         * @param circlePosition
         * @param nickName       被评论人的姓名
         */
        void updateEditTextBodyVisible(int visibility, String communityid, String commentId, int circlePosition, String nickName);

        /**
         * 加载更多数据
         *
         * @param circleList
         */
        void update2loadData(List<NearDynamicBean> circleList);

        /**
         * 删除朋友圈
         *
         * @param community_id
         */
        void update2DeleteCircle(String community_id);

        /**
         * 删除自己的评论
         *
         * @param circlePosition
         * @param commentId
         */
        void update2DeleteComment(int circlePosition, String commentId);

        /**
         * 添加评论
         */
        void update2AddComment(NearDynamicBean.Comment1 comment);

        /**
         * 删除赞
         *
         * @param circlePosition
         */
        void update2DeleteFavort(int circlePosition);

        /**
         * 添加赞
         *
         * @param circlePosition
         */
        void update2AddFavorite(int circlePosition);
    }
}
