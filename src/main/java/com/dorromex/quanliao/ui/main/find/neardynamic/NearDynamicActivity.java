package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

/** 附近的动态: the nearby-posts feed, with its comment box. */
public class NearDynamicActivity extends BaseActivity implements NearDynamicContract.View {

    SmartRefreshLayout refreshLayout;
    RecyclerView rv;
    View editBody;
    EditText etComment;
    NearDynamicPresenter presenter;
    NearDynamicAdapter adapter;
    List<NearDynamicBean> lists = new ArrayList<>();
    int p = 1;
    // the post and comment the comment box answers
    String communityId, commentId, toNickname;
    int editPosition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_feed);
        setActivityTitle("附近的动态");
        refreshLayout = findViewById(R.id.refreshLayout);
        rv = findViewById(R.id.rv);
        editBody = findViewById(R.id.editTextBody);
        etComment = findViewById(R.id.circleEt);
        presenter = new NearDynamicPresenter(this);
        adapter = new NearDynamicAdapter(this, AccountUtils.getUserId());
        adapter.setNearDynamicPresenter(presenter);
        adapter.setDatas(lists);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                p = 1;
                load();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                p++;
                load();
            }
        });
        findViewById(R.id.sendIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    presenter.addComment(content, communityId, commentId, toNickname);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    private void load() {
        presenter.getNeatbyCommunityList(AccountUtils.getUserId(), AccountUtils.getUserToken(), p);
    }

    @Override
    public void update2loadData(List<NearDynamicBean> circleList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (p == 1) {
            lists.clear();
        }
        if (circleList != null) {
            lists.addAll(circleList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, String communityid, String commentId, int circlePosition, String nickName) {
        this.communityId = communityid;
        this.commentId = commentId;
        this.toNickname = nickName;
        this.editPosition = circlePosition;
        editBody.setVisibility(visibility);
        etComment.setHint(TextUtils.isEmpty(nickName) ? "评论" : "回复" + nickName + ":");
        etComment.requestFocus();
    }

    @Override
    public void update2DeleteCircle(String community_id) {
        for (Iterator<NearDynamicBean> it = lists.iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_id().equals(community_id)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        for (Iterator<NearDynamicBean.Comment1> it = lists.get(circlePosition).getComment().iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_comment_id().equals(commentId)) {
                it.remove();
            }
        }
        adapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2AddComment(NearDynamicBean.Comment1 comment) {
        lists.get(editPosition).getComment().add(comment);
        adapter.notifyItemChanged(editPosition);
        etComment.setText("");
        editBody.setVisibility(View.GONE);
    }

    @Override
    public void update2DeleteFavort(int circlePosition) {
        NearDynamicBean item = lists.get(circlePosition);
        item.setSign("0");
        for (Iterator<NearDynamicBean.LikeBean> it = item.getLike().iterator(); it.hasNext(); ) {
            if (AccountUtils.getUserId().equals(it.next().getUser_id())) {
                it.remove();
            }
        }
        adapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
        NearDynamicBean item = lists.get(circlePosition);
        item.setSign("1");
        item.getLike().add(new NearDynamicBean.LikeBean(AccountUtils.getUserId(), AccountUtils.getUser().getNickname()));
        adapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    protected void onDestroy() {
        presenter.recycle();
        super.onDestroy();
    }
}
