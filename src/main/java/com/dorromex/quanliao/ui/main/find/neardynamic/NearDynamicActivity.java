/*
 * Runs the nearby-posts feed on top of the shared friend-circle feed screen, which owns the list,
 * paging and the comment box. Paging calls load, which asks the presenter for that page with the
 * user's id and token. The view callback update2loadData hands the page to showPage and redraws
 * the adapter. Comment submits and the comment box's visibility go through the same presenter.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import com.sytatro.fengxin.ui.main.find.friendcircle.CircleFeedActivity;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.List;

/** 附近的动态: the nearby-posts feed, with its comment box. */
public class NearDynamicActivity extends CircleFeedActivity<NearDynamicBean, NearDynamicAdapter> implements NearDynamicContract.View {

    NearDynamicPresenter presenter;

    @Override
    protected void loadViewLayout() {
        super.loadViewLayout();
        setActivityTitle("附近的动态");
        presenter = new NearDynamicPresenter(this);
        adapter = new NearDynamicAdapter(this, AccountUtils.getUserId());
        // The adapter gets the same presenter the activity uses, so actions taken in the rows
        // reach it.
        adapter.setNearDynamicPresenter(presenter);
        adapter.setDatas(lists);
        rv.setAdapter(adapter);
    }

    @Override
    protected void load(int page) {
        presenter.getNeatbyCommunityList(AccountUtils.getUserId(), AccountUtils.getUserToken(), page);
    }

    @Override
    protected void addComment(String content, String circleId, String commentId, String replyUserName) {
        presenter.addComment(content, circleId, commentId, replyUserName);
    }

    @Override
    public void update2loadData(List<NearDynamicBean> circleList) {
        showPage(circleList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, String communityid, String commentId, int circlePosition, String nickName) {
        showEditTextBody(visibility, communityid, commentId, circlePosition, nickName);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base screen is torn down.
        presenter.recycle();
        super.onDestroy();
    }
}
