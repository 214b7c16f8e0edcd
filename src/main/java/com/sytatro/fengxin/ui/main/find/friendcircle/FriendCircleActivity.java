package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.GSYVideoPlayerActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.adapter.NineGridViewClickAdapter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** 朋友圈: the posts of the user given by the String extra "userId", with like, comment and delete. */
public class FriendCircleActivity extends BaseActivity implements CircleContract.View {

    SmartRefreshLayout refreshLayout;
    RecyclerView rv;
    View editBody;
    EditText etComment;
    CirclePresenter presenter;
    String userId;
    int p = 1;
    List<CircleBean.CommunityBean> lists = new ArrayList<>();
    BaseQuickAdapter<CircleBean.CommunityBean, BaseViewHolder> adapter;
    // the post and comment the comment box answers
    String circleId, replyCommentId, replyUserName;
    int editPosition;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_feed);
        setActivityTitle("朋友圈");
        userId = getIntent().getStringExtra("userId");
        refreshLayout = findViewById(R.id.refreshLayout);
        rv = findViewById(R.id.rv);
        editBody = findViewById(R.id.editTextBody);
        etComment = findViewById(R.id.circleEt);
        presenter = new CirclePresenter(this);
        adapter = new BaseQuickAdapter<CircleBean.CommunityBean, BaseViewHolder>(R.layout.item_friend_circle, lists) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.CommunityBean item) {
                XImage.headImage((ImageView) helper.getView(R.id.iv_header), item.getUser_logo());
                helper.setText(R.id.tv_nick, item.getNickname());
                helper.setText(R.id.tv_content, item.getCommunity_content());
                List<ImageInfo> images = new ArrayList<>();
                for (String url : item.getImages()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    images.add(info);
                }
                ((NineGridView) helper.getView(R.id.multiImagView)).setAdapter(new NineGridViewClickAdapter(mContext, images));
                helper.setGone(R.id.multiImagView, !images.isEmpty());
                helper.setGone(R.id.layout_video, item.getCommunity_type() == 2);
                XImage.loadImage((ImageView) helper.getView(R.id.iv_photo), item.getCommunity_video_thumb());
                helper.setText(R.id.tv_time, item.getCreate_time());
                StringBuilder likes = new StringBuilder();
                for (CircleBean.CommunityBean.LikeBean like : item.getLike()) {
                    likes.append(likes.length() == 0 ? "♥ " : ", ").append(like.getNickname());
                }
                helper.setText(R.id.tv_likes, likes);
                StringBuilder comments = new StringBuilder();
                for (CircleBean.CommunityBean.Comment1 c : item.getComment()) {
                    comments.append(comments.length() == 0 ? "" : "\n").append(c.getNickname());
                    if (!TextUtils.isEmpty(c.getTo_nickname())) {
                        comments.append(" 回复 ").append(c.getTo_nickname());
                    }
                    comments.append(": ").append(c.getComment_content());
                }
                helper.setText(R.id.tv_comments, comments);
                helper.setText(R.id.btn_like, "1".equals(item.getSign()) ? "取消" : "赞");
                helper.setGone(R.id.btn_delete, AccountUtils.getUserId().equals(item.getUser_id()));
                helper.addOnClickListener(R.id.btn_like, R.id.btn_comment, R.id.btn_delete, R.id.iv_photo);
            }
        };
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                XImage.loadImage(imageView, url);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(rv);
    }

    @Override
    protected void processLogic() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                CircleBean.CommunityBean item = lists.get(position);
                if (view.getId() == R.id.btn_like) {
                    if ("1".equals(item.getSign())) {
                        presenter.deleteFavort(position, item.getCommunity_id());
                    } else {
                        presenter.addFavort(item.getCommunity_id(), position);
                    }
                } else if (view.getId() == R.id.btn_comment) {
                    presenter.showEditTextBody(item.getCommunity_id(), "", position, "");
                } else if (view.getId() == R.id.iv_photo) {
                    startActivity(new Intent(FriendCircleActivity.this, GSYVideoPlayerActivity.class)
                            .putExtra("video_url", item.getCommunity_video_url())
                            .putExtra("video_thumb", item.getCommunity_video_thumb()));
                } else {
                    presenter.deleteCircle(item.getCommunity_id());
                }
            }
        });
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
                    presenter.addComment(content, circleId, replyCommentId, replyUserName);
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    private void load() {
        presenter.get_community_list_1_1(userId, AccountUtils.getUserToken(), p);
    }

    @Override
    public void update2loadData(CircleBean circleList) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (p == 1) {
            lists.clear();
        }
        if (circleList != null) {
            lists.addAll(circleList.getCommunity());
        }
        adapter.setNewData(lists);
    }

    @Override
    public void update2AddFavorite(int circlePosition) {
        CircleBean.CommunityBean item = lists.get(circlePosition);
        item.setSign("1");
        item.getLike().add(new CircleBean.CommunityBean.LikeBean(AccountUtils.getUserId(), AccountUtils.getUser().getNickname()));
        adapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2DeleteFavort(int circlePosition) {
        CircleBean.CommunityBean item = lists.get(circlePosition);
        item.setSign("0");
        for (Iterator<CircleBean.CommunityBean.LikeBean> it = item.getLike().iterator(); it.hasNext(); ) {
            if (AccountUtils.getUserId().equals(it.next().getUser_id())) {
                it.remove();
            }
        }
        adapter.notifyItemChanged(circlePosition);
    }

    @Override
    public void update2AddComment(CircleBean.CommunityBean.Comment1 addItem) {
        lists.get(editPosition).getComment().add(addItem);
        adapter.notifyItemChanged(editPosition);
        etComment.setText("");
        editBody.setVisibility(View.GONE);
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, String circleId, String replyUserName, int circlePosition, String commentId) {
        this.circleId = circleId;
        this.replyUserName = replyUserName;
        this.replyCommentId = commentId;
        this.editPosition = circlePosition;
        editBody.setVisibility(visibility);
        etComment.setHint(TextUtils.isEmpty(replyUserName) ? "评论" : "回复" + replyUserName + ":");
        etComment.requestFocus();
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        for (Iterator<CircleBean.CommunityBean> it = lists.iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_id().equals(circleId)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        for (Iterator<CircleBean.CommunityBean.Comment1> it = lists.get(circlePosition).getComment().iterator(); it.hasNext(); ) {
            if (it.next().getCommunity_comment_id().equals(commentId)) {
                it.remove();
            }
        }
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
