/*
 * Shows one post and keeps its likes and comments in step with the server. processLogic reads the
 * post id and asks CircleDetailPresenter for the post, and showCircleDetail stores it in bean and
 * draws it. The like and send buttons then call the presenter, and each update2* callback edits
 * bean's lists in memory and redraws only the part that changed, without reloading. replyTo links
 * a tap on a comment to the next send. The presenter is attached in processLogic and detached in
 * onDestroy.
 */
package com.sytatro.fengxin.ui.main.mine.photo.circledetail;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.CircleBean;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.SizeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One post (extra "community_id"): author, text, pictures or video thumbnail, likes and comments.
 * "赞" toggles the user's like; tapping another's comment replies to it; a long press on one's own
 * comment deletes it.
 */
public class CircleDetailActivity extends BaseActivity implements CircleDetailContract.View {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_likes)
    TextView tvLikes;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.et_comment)
    EditText etComment;

    private CircleDetailContract.Presenter presenter;
    private String communityId;
    /**
     * Null until showCircleDetail runs; the like button checks for this, but the update callbacks
     * use bean directly.
     */
    private CircleBean.CommunityBean bean;
    /** The comment being answered, null for a plain comment. */
    private CircleBean.CommunityBean.Comment1 replyTo;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        setActivityTitle("详情");
    }

    @Override
    protected void processLogic() {
        // Passed to every presenter call unchanged, and is null if the extra is missing.
        communityId = getIntent().getStringExtra("community_id");
        presenter = new CircleDetailPresenter(this);
        presenter.attachView(this);
        presenter.articleDetail(communityId);
    }

    @OnClick({R.id.tv_like, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_like:
                // Taps on the like button before the post has loaded are ignored.
                if (bean == null) {
                    return;
                }
                // A sign of "1" marks the post as already liked by the user, so the same button
                // either adds or removes the like.
                if ("1".equals(bean.getSign())) {
                    presenter.deleteFavort(communityId);
                } else {
                    presenter.addFavort(communityId);
                }
                break;
            case R.id.btn_send:
                // The text is trimmed but not checked for being empty here. A null reply id means
                // a plain comment.
                presenter.addComment(communityId, etComment.getText().toString().trim(),
                        replyTo == null ? null : replyTo.getCommunity_comment_id());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching releases the presenter's reference to this view when the activity goes away.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showCircleDetail(CircleBean.CommunityBean bean) {
        this.bean = bean;
        XImage.headImage(ivHead, bean.getUser_logo());
        tvName.setText(bean.getNickname());
        tvContent.setText(bean.getCommunity_content());
        tvTime.setText(bean.getCreate_time());
        // Clears the old tiles so that a second call redraws the images instead of adding to them.
        llImages.removeAllViews();
        // Works on a copy, so adding the video thumbnail never changes bean's own image list.
        List<String> pictures = new ArrayList<>(bean.getImages());
        // For community_type 2, the video thumbnail is added as one more tile after any pictures.
        if (bean.getCommunity_type() == 2) {
            pictures.add(bean.getCommunity_video_thumb());
        }
        // Tiles are 100 dp squares, which is 300 px at density 3; the 8 px margins are raw pixels.
        int size = SizeUtils.dp2px(100);
        for (String url : pictures) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 8, 8, 0);
            llImages.addView(image, params);
            XImage.loadImage(image, url);
        }
        showLikes();
        showComments();
    }

    private void showLikes() {
        // The button reads "取消赞" when the user has liked the post, and "赞" otherwise.
        tvLike.setText("1".equals(bean.getSign()) ? "取消赞" : "赞");
        StringBuilder names = new StringBuilder();
        for (CircleBean.CommunityBean.LikeBean like : bean.getLike()) {
            // The first name gets a "♥ " prefix and each later one a full-width comma, so likes by
            // A and B read "♥ A，B".
            names.append(names.length() == 0 ? "♥ " : "，").append(like.getNickname());
        }
        tvLikes.setText(names);
        // The likes line is hidden when nobody has liked the post.
        tvLikes.setVisibility(names.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private void showComments() {
        llComments.removeAllViews();
        for (final CircleBean.CommunityBean.Comment1 comment : bean.getComment()) {
            TextView row = new TextView(this);
            row.setPadding(0, 6, 0, 6);
            // A reply shows both names, as in "A 回复 B：text"; a plain comment shows only the
            // writer.
            String who = TextUtils.isEmpty(comment.getTo_nickname()) ? comment.getNickname()
                    : comment.getNickname() + " 回复 " + comment.getTo_nickname();
            row.setText(who + "：" + comment.getComment_content());
            // Whether the comment is the user's own is worked out once per row when it is drawn,
            // and both listeners use that value.
            final boolean mine = TextUtils.equals(comment.getUser_id(), AccountUtils.getUserId());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own comment goes back to a plain comment; tapping anyone else's
                    // makes it the reply target and puts their name in the hint.
                    replyTo = mine ? null : comment;
                    etComment.setHint(mine ? "评论" : "回复 " + comment.getNickname());
                }
            });
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so on release Android
                    // performs the normal click and the comment becomes the reply target.
                    if (!mine) {
                        return false;
                    }
                    new AlertDialog.Builder(CircleDetailActivity.this)
                            .setMessage("删除该评论?")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The list changes only after the server confirms, through
                                    // update2DeleteComment.
                                    presenter.deleteComment(comment.getCommunity_comment_id());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return true;
                }
            });
            llComments.addView(row);
        }
    }

    @Override
    public void update2AddFavorite() {
        // Marks the like locally and adds the user's own entry to the end of the list, so their
        // name shows last without reloading the post.
        bean.setSign("1");
        CircleBean.CommunityBean.LikeBean like = new CircleBean.CommunityBean.LikeBean();
        like.setUser_id(AccountUtils.getUserId());
        like.setNickname(AccountUtils.getUser().getNickname());
        bean.getLike().add(like);
        showLikes();
    }

    @Override
    public void update2DeleteFavort() {
        bean.setSign("0");
        Iterator<CircleBean.CommunityBean.LikeBean> it = bean.getLike().iterator();
        while (it.hasNext()) {
            // Removes every like entry with the user's id, so duplicate entries go too.
            if (TextUtils.equals(it.next().getUser_id(), AccountUtils.getUserId())) {
                it.remove();
            }
        }
        showLikes();
    }

    @Override
    public void update2DeleteComment(String commentId) {
        Iterator<CircleBean.CommunityBean.Comment1> it = bean.getComment().iterator();
        while (it.hasNext()) {
            // Only the comment with this id is removed; replies to it are separate entries with
            // their own ids, so they stay.
            if (TextUtils.equals(it.next().getCommunity_comment_id(), commentId)) {
                it.remove();
            }
        }
        showComments();
    }

    @Override
    public void update2AddComment(CircleBean.CommunityBean.Comment1 comment) {
        // Fills in the reply target from replyTo, which is still set from the send, so this has to
        // run before replyTo is cleared below.
        if (replyTo != null) {
            comment.setTo_user_id(replyTo.getUser_id());
            comment.setTo_nickname(replyTo.getNickname());
        }
        bean.getComment().add(comment);
        // Resets the reply state, the text field and the hint, so the next send is a plain
        // comment.
        replyTo = null;
        etComment.setText("");
        etComment.setHint("评论");
        showComments();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEmpty() {
    }
}
