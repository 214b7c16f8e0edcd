/*
 * Shows one user's posts in the shared feed screen, with likes, comments, deletion, image grids
 * and videos. loadViewLayout builds the adapter over the base class's lists. processLogic wires
 * the row buttons before the base class starts the first refresh. Page requests go to
 * CirclePresenter, which calls back update2loadData for pages and the inherited update2… methods
 * after likes, comments and deletions.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.quanliao.widget.CommentListView1;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.GSYVideoPlayerActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.adapter.NineGridViewClickAdapter;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.XImage;

import java.util.ArrayList;
import java.util.List;

/** 朋友圈: the posts of the user given by the String extra "userId", with like, comment and delete. */
public class FriendCircleActivity extends CircleFeedActivity<CircleBean.CommunityBean, BaseQuickAdapter<CircleBean.CommunityBean, BaseViewHolder>> implements CircleContract.View {

    CirclePresenter presenter;
    String userId;

    @Override
    protected void loadViewLayout() {
        // super sets the layout and binds rv first; rv and lists must exist before the adapter
        // below is created and bound.
        super.loadViewLayout();
        setActivityTitle("朋友圈");
        // Selects whose posts load(page) requests; it is null if the intent carries no "userId".
        userId = getIntent().getStringExtra("userId");
        presenter = new CirclePresenter(this);
        // The adapter shares the very list that showPage fills, so changes there appear after a
        // notify.
        adapter = new BaseQuickAdapter<CircleBean.CommunityBean, BaseViewHolder>(R.layout.item_friend_circle, lists) {
            @Override
            protected void convert(BaseViewHolder helper, CircleBean.CommunityBean item) {
                XImage.headImage((ImageView) helper.getView(R.id.iv_header), item.getUser_logo());
                helper.setText(R.id.tv_nick, item.getNickname());
                helper.setText(R.id.tv_content, item.getCommunity_content());
                List<ImageInfo> images = new ArrayList<>();
                // Each URL serves as both thumbnail and full-size image; this list is what the
                // preview screen later receives.
                for (String url : item.getImages()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url);
                    images.add(info);
                }
                ((NineGridView) helper.getView(R.id.multiImagView)).setAdapter(new NineGridViewClickAdapter(mContext, images));
                // The grid is shown only when the post has at least one image; otherwise it is
                // gone.
                helper.setGone(R.id.multiImagView, !images.isEmpty());
                // The video box is shown only for posts whose community_type is 2.
                helper.setGone(R.id.layout_video, item.getCommunity_type() == 2);
                XImage.loadImage((ImageView) helper.getView(R.id.iv_photo), item.getCommunity_video_thumb());
                helper.setText(R.id.tv_time, item.getCreate_time());
                StringBuilder likes = new StringBuilder();
                for (CircleBean.CommunityBean.LikeBean like : item.getLike()) {
                    // Two likes from Ann and Bo give "♥ Ann, Bo"; no likes leave the text empty.
                    likes.append(likes.length() == 0 ? "♥ " : ", ").append(like.getNickname());
                }
                helper.setText(R.id.tv_likes, likes);
                CommentListView1 commentList = helper.getView(R.id.commentList);
                commentList.setDatas(item.getComment());
                commentList.setOnItemClickListener(new CommentListView1.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        // one's own comment is deleted; another's is answered in the comment box
                        int position = helper.getAdapterPosition();
                        CircleBean.CommunityBean.Comment1 c = item.getComment().get(commentPosition);
                        if (AccountUtils.getUserId().equals(c.getUser_id())) {
                            presenter.deleteComment(position, c.getCommunity_comment_id());
                        } else {
                            // Arguments go in the order circleId, nickname, position, commentId;
                            // updateEditTextBodyVisible later receives them in another order.
                            presenter.showEditTextBody(item.getCommunity_id(), c.getNickname(), position, c.getCommunity_comment_id());
                        }
                    }
                });
                // Sign "1" marks a post this user has already liked, so the button offers 取消 and a
                // tap removes the like.
                helper.setText(R.id.btn_like, "1".equals(item.getSign()) ? "取消" : "赞");
                // The delete button appears only on the current user's own posts.
                helper.setGone(R.id.btn_delete, AccountUtils.getUserId().equals(item.getUser_id()));
                // Only these four children report taps. The final else in processLogic therefore
                // handles btn_delete.
                helper.addOnClickListener(R.id.btn_like, R.id.btn_comment, R.id.btn_delete, R.id.iv_photo);
            }
        };
        // The loader is installed through a static method, so it is shared by every NineGridView,
        // not only this feed. Returning null from getCacheImage offers no cached bitmap.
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
        adapter.bindToRecyclerView(rv);
    }

    @Override
    protected void processLogic() {
        // Set before super.processLogic, whose autoRefresh triggers the first load.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // No header is added, so the position indexes lists directly.
                CircleBean.CommunityBean item = lists.get(position);
                if (view.getId() == R.id.btn_like) {
                    // The argument order differs between the two calls: deleteFavort takes the
                    // position first, addFavort takes the id first.
                    if ("1".equals(item.getSign())) {
                        presenter.deleteFavort(position, item.getCommunity_id());
                    } else {
                        presenter.addFavort(item.getCommunity_id(), position);
                    }
                } else if (view.getId() == R.id.btn_comment) {
                    presenter.showEditTextBody(item.getCommunity_id(), "", position, "");
                } else if (view.getId() == R.id.iv_photo) {
                    // The thumbnail iv_photo opens the player with the post's video URL and
                    // thumbnail.
                    startActivity(new Intent(FriendCircleActivity.this, GSYVideoPlayerActivity.class)
                            .putExtra("video_url", item.getCommunity_video_url())
                            .putExtra("video_thumb", item.getCommunity_video_thumb()));
                } else {
                    presenter.deleteCircle(item.getCommunity_id());
                }
            }
        });
        super.processLogic();
    }

    @Override
    protected void load(int page) {
        presenter.get_community_list_1_1(userId, AccountUtils.getUserToken(), page);
    }

    @Override
    protected void addComment(String content, String circleId, String commentId, String replyUserName) {
        presenter.addComment(content, circleId, commentId, replyUserName);
    }

    @Override
    public void update2loadData(CircleBean circleList) {
        // A null response still ends the refresh or load-more; on page 1 it also clears the posts.
        showPage(circleList == null ? null : circleList.getCommunity());
        // Re-renders every row after showPage changed lists in place.
        adapter.setNewData(lists);
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, String circleId, String replyUserName, int circlePosition, String commentId) {
        showEditTextBody(visibility, circleId, commentId, circlePosition, replyUserName);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity still exists.
        presenter.recycle();
        super.onDestroy();
    }
}
