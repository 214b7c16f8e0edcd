package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.util.AccountUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A feed of posts ({@code activity_circle_feed}) shared by 朋友圈 and 附近的动态: pull to refresh loads page 1,
 * load-more the next page, and the comment box with the presenter's callbacks. The subclass sets its title,
 * presenter and adapter, loads a page and sends a comment.
 */
public abstract class CircleFeedActivity<T extends CircleBean.CommunityBean, A extends RecyclerView.Adapter<?>> extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    protected RecyclerView rv;
    @BindView(R.id.editTextBody)
    View editBody;
    @BindView(R.id.circleEt)
    EditText etComment;
    protected A adapter;
    protected List<T> lists = new ArrayList<>();
    private int p = 1;
    // the post and comment the comment box answers
    private String circleId, replyCommentId, replyUserName;
    private int editPosition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_feed);
        ButterKnife.bind(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void processLogic() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                load(p);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                p++;
                load(p);
            }
        });
        refreshLayout.autoRefresh();
    }

    /** Asks the presenter for this page of posts. */
    protected abstract void load(int page);

    /** Sends the comment typed in the comment box on the post circleId, in reply to commentId of replyUserName if given. */
    protected abstract void addComment(String content, String circleId, String commentId, String replyUserName);

    @OnClick(R.id.sendIv)
    public void onViewClicked() {
        String content = etComment.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            addComment(content, circleId, replyCommentId, replyUserName);
        }
    }

    /** Ends the refresh or load-more and keeps the posts loaded: page 1 replaces them. The subclass then updates its adapter. */
    protected void showPage(List<? extends T> page) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (p == 1) {
            lists.clear();
        }
        if (page != null) {
            lists.addAll(page);
        }
    }

    /** Shows the comment box for the post at circlePosition, replying to commentId of replyUserName if given. */
    protected void showEditTextBody(int visibility, String circleId, String commentId, int circlePosition, String replyUserName) {
        this.circleId = circleId;
        this.replyCommentId = commentId;
        this.replyUserName = replyUserName;
        this.editPosition = circlePosition;
        editBody.setVisibility(visibility);
        etComment.setHint(TextUtils.isEmpty(replyUserName) ? "评论" : "回复" + replyUserName + ":");
        etComment.requestFocus();
    }

    public void update2AddFavorite(int circlePosition) {
        T item = lists.get(circlePosition);
        item.setSign("1");
        item.getLike().add(new CircleBean.CommunityBean.LikeBean(AccountUtils.getUserId(), AccountUtils.getUser().getNickname()));
        adapter.notifyItemChanged(circlePosition);
    }

    public void update2DeleteFavort(int circlePosition) {
        T item = lists.get(circlePosition);
        item.setSign("0");
        for (Iterator<CircleBean.CommunityBean.LikeBean> it = item.getLike().iterator(); it.hasNext(); ) {
            if (AccountUtils.getUserId().equals(it.next().getUser_id())) {
                it.remove();
            }
        }
        adapter.notifyItemChanged(circlePosition);
    }

    public void update2AddComment(CircleBean.CommunityBean.Comment1 addItem) {
        lists.get(editPosition).getComment().add(addItem);
        adapter.notifyItemChanged(editPosition);
        etComment.setText("");
        editBody.setVisibility(View.GONE);
    }

    public void update2DeleteCircle(String circleId) {
        for (Iterator<T> it = lists.iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_id().equals(circleId)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void update2DeleteComment(int circlePosition, String commentId) {
        for (Iterator<CircleBean.CommunityBean.Comment1> it = lists.get(circlePosition).getComment().iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_comment_id().equals(commentId)) {
                it.remove();
            }
        }
        adapter.notifyItemChanged(circlePosition);
    }

    public void onError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    public void onEmpty() {
    }
}
