/*
 * Binds each nearby-dynamic post in a RecyclerView to one shared item layout, picking an
 * image-grid or a video holder from the post's community_type. onBindViewHolder fills in the
 * author, time, distance, text, address, like list and comment list, then the media section. It
 * also wires clicks that open profiles, collection dialogs or the video player, or that call the
 * presenter. The NearDynamicPresenter set through setNearDynamicPresenter receives delete, like,
 * unlike and comment requests, and each presenter call here is skipped while it is null. Each
 * post's sign field sets the like action's title in its SnsPopupWindow, and PopupItemClickListener
 * reads that title on tap to add or remove a like.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.net.JsonCallback;
import com.sytatro.fengxin.net.LazyResponse;
import com.sytatro.fengxin.net.UrlUtils;
import com.sytatro.fengxin.ui.main.GSYVideoPlayerActivity;
import com.sytatro.fengxin.ui.main.find.friendcircle.adapter.BaseRecycleViewAdapter;
import com.sytatro.fengxin.ui.main.find.friendcircle.adapter.NineGridViewClickAdapter;
import com.sytatro.fengxin.ui.main.find.friendcircle.adapter.NoticeBean;
import com.sytatro.fengxin.ui.main.find.friendcircle.bean.ActionItem;
import com.sytatro.fengxin.ui.main.find.friendcircle.dialog.CollectionDialog;
import com.sytatro.fengxin.ui.main.find.friendcircle.dialog.UpLoadDialog;
import com.sytatro.fengxin.ui.main.find.friendcircle.newmsg.NewMessActivity;
import com.sytatro.fengxin.ui.main.message.UserInfoActivity;
import com.sytatro.fengxin.util.AccountUtils;
import com.sytatro.fengxin.util.EventBusUtils;
import com.sytatro.fengxin.util.ScreenUtil;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.widget.SnsPopupWindow;
import com.dorromex.quanliao.widget.CommentListView1;
import com.dorromex.quanliao.widget.PraiseListView1;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows NearDynamicBean items held in the inherited datas list; the item count is that list's
 * size, so no extra header rows are counted.
 */
public class NearDynamicAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * User whose posts are listed. It is compared with the logged-in user id to decide whether the
     * header's notice fetch and background change apply, and it is passed to the profile screen
     * from the header avatar.
     */
    private String userId;
    /**
     * Equals the value getItemViewType returns for any community_type other than 0, 1 or 2, which
     * onBindViewHolder treats as the header row.
     */
    public static final int TYPE_HEAD=0;
    public static final int HEADVIEW_SIZE=0;
    /**
     * May be null; each presenter call in this adapter is skipped while it is unset.
     */
    private NearDynamicPresenter presenter;
    public void setNearDynamicPresenter(NearDynamicPresenter presenter) {
        this.presenter = presenter;
    }
    public NearDynamicAdapter(Context context,String userId) {
        this.context = context;
        this.userId=userId;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps community_type to a view type: 0 or 1 gives 2 (image grid), 2 gives 3 (video), and
        // anything else gives 0, the header value.
        NearDynamicBean dynamicBean=datas.get(position);
        if(dynamicBean.getCommunity_type()==0||dynamicBean.getCommunity_type()==1){
            return 2;
        }else if (dynamicBean.getCommunity_type()==2){
            return 3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both media types inflate the same item layout; the holder subclass decides which media
        // views are looked up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item1,
                parent, false);
        if (viewType==2)
            return new ImageViewHolder(view);
        else if(viewType==3)
            return new VideoViewHolder(view);
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int circlePosition) {
        int position=circlePosition;
        // The header row binds profile data from userInfoBean and returns early, so none of the
        // post binding below runs for it.
        if (getItemViewType(position)==TYPE_HEAD){
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
         XImage.loadImage(holder.iv_headbg,userInfoBean.getBackground_picture());
        XImage.loadImage(holder.iv_header,userInfoBean.getUser_logo());
            holder.tv_nick.setText(userInfoBean.getNickname());
            // The unread-notice count is requested with the user's token only when the listed user
            // is the logged-in user.
            if (AccountUtils.getUserId().equals(userId)){
                HttpParams params=new HttpParams();
                params.put("token", AccountUtils.getUserToken());
                OkGo.<LazyResponse<NoticeBean>>post("https://app.example/Api/Community/notice").params(params).execute(new JsonCallback<LazyResponse<NoticeBean>>() {
                    @Override
                    public void onSuccess(Response<LazyResponse<NoticeBean>> response) {
                        NoticeBean noticeBean=response.body().data;
                            // An empty notice count hides the new-message bar; otherwise the bar
                            // shows the count and the avatar of the notice's user.
                            if(TextUtils.isEmpty(noticeBean.getNotice_count())){
                                holder.layout_newmsg.setVisibility(View.GONE);
                            }else {
                                holder.layout_newmsg.setVisibility(View.VISIBLE);
                                holder.tv_msg.setText(noticeBean.getNotice_count());
                                XImage.headImage(holder.iv_head,noticeBean.getUser_logo());
                            }
                    }
                });
            }
            holder.layout_newmsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, NewMessActivity.class);
                    context.startActivity(intent);
                    // Hidden right after the message screen opens, so the bar stays gone until a
                    // later bind's notice fetch shows it again.
                    holder.layout_newmsg.setVisibility(View.GONE);
                }
            });
        holder.iv_headbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the list owner can change the background; for anyone else the click does
                // nothing.
                if (AccountUtils.getUserId().equals(userId)){
                UpLoadDialog upLoadDialog = new UpLoadDialog(context){
                    @Override
                    public void changeImg() {
                        super.changeImg();
                        // After the image change, posts an EventBus message with code 19 so
                        // subscribers elsewhere can react to the new background.
                        EventBusUtils.post(new EventBusUtils.EventMessage(19));
                    }
                };
                upLoadDialog.canceable(true);
                upLoadDialog.show();}
            }
        });
        holder.iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent2 = new Intent(context, UserInfoActivity.class);
                intent2.putExtra("userId", userId);
                context.startActivity(intent2);
            }
        });

            return;}
        NearCircleViewHolder holder = (NearCircleViewHolder) viewHolder;
        // Post rows read their bean at bind time; the listeners below capture this bean and
        // circlePosition, so they act on the post as it was when bound.
        final NearDynamicBean circleItem = datas.get(position);

        final String nickname = circleItem.getNickname();
        final String headImg = circleItem.getUser_logo();
        final String conent = circleItem.getCommunity_content();
        final String createTime = circleItem.getCreate_time();

        // Each flag is true when its list has at least one entry; together they drive the
        // visibility of the like and comment area below.
        final boolean hasFavort = circleItem.getLike().size()>0;
        final boolean hasComment = circleItem.getComment().size()>0;

        XImage.headImage(holder.headIv,headImg);
        holder.nameTv.setText(nickname);
        holder.timeTv.setText(createTime);
        holder.distanceView.setText(circleItem.getDistance());

        holder.headIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("userId", circleItem.getUser_id());
                context.startActivity(intent);
            }
        });
        holder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(context, UserInfoActivity.class);
                intent.putExtra("userId", circleItem.getUser_id());
                context.startActivity(intent);
            }
        });
        // Text goes through UrlUtils.formatUrlString only when present; an empty post keeps
        // whatever text the recycled view had but hides the view, so that text is not shown.
        if (!TextUtils.isEmpty(conent)){
            holder.contentTv.setText(UrlUtils.formatUrlString(conent));
        }
        holder.contentTv.setVisibility(TextUtils.isEmpty(conent) ? View.GONE : View.VISIBLE);
        holder.contentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long press offers collecting the post text as type 1, passing the trimmed text
                // currently shown; returning false leaves the long click unconsumed.
                CollectionDialog collectionDialog=new CollectionDialog(context,1,holder.contentTv.getText().toString().trim(),"","");
                collectionDialog.canceable(true);
                collectionDialog.show();
                return false;
            }
        });


        // Delete is shown only for posts whose author is the logged-in user.
        if (AccountUtils.getUserId().equals(circleItem.getUser_id())) {
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter!=null){
                    // Requires context to be a FragmentActivity; the deletion reaches the
                    // presenter only after the user confirms in the dialog.
                    new CircleDialog.Builder((FragmentActivity) context)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("确定要删除该动态？")
                            .setNegative("取消",null)
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    presenter.deleteCircle(circleItem.getCommunity_id());
                                }
                            }).show();
                }
            }
        });
        // The like/comment block appears when either list is non-empty, and inside it each list is
        // shown or hidden separately. Example: 2 likes and 0 comments shows the block and the
        // praise list but hides the comments and the divider.
        if (hasFavort || hasComment) {
            if (hasFavort) {

                // 添加点赞列表
                holder.praiseListView.setOnItemClickListener(new PraiseListView1.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // position here is the index inside the like list, not the adapter
                        // position.
                        String userid=circleItem.getLike().get(position).getUser_id();
                        Intent  intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra("userId", userid);
                        context.startActivity(intent);
                    }
                });

                holder.praiseListView.setDatas(circleItem.getLike());
                holder.praiseListView.setVisibility(View.VISIBLE);
            } else {
                holder.praiseListView.setDatas(circleItem.getLike());
                holder.praiseListView.setVisibility(View.GONE);
            }
            // 添加评论列表
            if (hasComment) {
                holder.commentList.setOnItemClickListener(new CommentListView1.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        NearDynamicBean.Comment1 comment = circleItem.getComment().get(commentPosition);
                        // Tapping one's own comment opens CommentDialog with the bound
                        // circlePosition; tapping someone else's opens the reply box addressed to
                        // that comment's id and nickname.
                        if (AccountUtils.getUserId().equals(comment.getUser_id())) {
                            CommentDialog dialog = new CommentDialog(context, presenter,
                                    comment, circlePosition);
                            dialog.show();
                        } else {
                            if(presenter!=null){
                                presenter.showEditTextBody(circleItem.getCommunity_id(),comment.getCommunity_comment_id(),circlePosition,comment.getNickname());
                            }
                        }
                    }
                });
                holder.commentList.setOnItemLongClickListener(new CommentListView1.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int commentPosition) {
                        // Long press opens CommentDialog for any comment, whoever wrote it.
                        NearDynamicBean.Comment1 comment = circleItem.getComment().get(commentPosition);
                        CommentDialog dialog = new CommentDialog(context, presenter,
                                comment, circlePosition);
                        dialog.show();
                    }
                });

                holder.commentList.setDatas(circleItem.getComment());
                holder.commentList.setVisibility( View.VISIBLE);
            } else {
                holder.commentList.setVisibility(View.GONE);
            }
            holder.digCommentBody.setVisibility(View.VISIBLE);

        } else {
            holder.digCommentBody.setVisibility(View.GONE);
        }
        // The divider between likes and comments shows only when both are present.
        holder.digLine.setVisibility(hasFavort && hasComment ? View.VISIBLE : View.GONE);

        // 点赞、评价按钮点击事件

        final SnsPopupWindow snsPopupWindow = holder.snsPopupWindow;
      // A sign of "1" marks the post as already liked, so the popup's first action reads 取消
      // instead of 赞; PopupItemClickListener later reads this title to choose between unlike and
      // like.
      if(circleItem.getSign().equals("1")){
        snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
      }else {
          snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
    }
     // update refreshes the popup so the new title is displayed; the item listener is replaced on
     // every bind with one tied to this position and post.
     snsPopupWindow.update();
     snsPopupWindow.setmItemClickListener(new PopupItemClickListener(position, circleItem,circleItem.getCommunity_id()));

        holder.snsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snsPopupWindow.showPopupWindow(view);
            }
        });
        // The URL tip is always hidden for these rows.
        holder.urlTipTv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(circleItem.getCommunity_address())) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setText(circleItem.getCommunity_address());
            holder.tvAddress.setVisibility(View.VISIBLE);
        }
        // Switches on the holder's own viewType; the instanceof checks keep the casts to the image
        // or video holder valid.
        switch (holder.viewType) {
            case 2:
                if(holder instanceof ImageViewHolder) {
                    if (circleItem.getImages() != null && circleItem.getImages().size() > 0) {
                        // Each image URL serves as both the thumbnail and the full-size address in
                        // the grid.
                        List<ImageInfo> imageInfo = new ArrayList<>();
                        NineGridView msgImages = ((ImageViewHolder) holder).multiImageView;
                        msgImages.setVisibility(View.VISIBLE);
                        for (String list : circleItem.getImages()) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(list);
                            info.setBigImageUrl(list);
                            imageInfo.add(info);
                        }
                        NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfo);

                        msgImages.setAdapter(nineGridViewClickAdapter);
                        // The default ratio of 0.5 is overwritten when there is exactly one image.
                        // That image uses width divided by height from the bean, so "800" and
                        // "400" give 2.0, and either size empty gives 1.0.
                        msgImages.setSingleImageRatio(0.5f);

                        if (circleItem.getImages() != null && circleItem.getImages().size() == 1) {
                            if (!TextUtils.isEmpty(circleItem.getImages_width()) && !TextUtils.isEmpty(circleItem.getImages_height())) {
                                msgImages.setSingleImageRatio(Integer.parseInt(circleItem.getImages_width()) * 1.0f / Integer.parseInt(circleItem.getImages_height()));
                            } else {
                                msgImages.setSingleImageRatio(1.0f);
                            }
                        }
                        // setImageLoader is static on NineGridView, so this loader serves all
                        // grids and is replaced on every bind of an image post; getCacheImage
                        // returns null, so no cached bitmap is supplied.
                        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
                            //图片加载方式可自定义（例如glide）
                            @Override
                            public void onDisplayImage(Context context, ImageView imageView, String url) {
                                XImage.loadImage(imageView, url);
                            }


                            @Override
                            public Bitmap getCacheImage(String url) {
                                return null;
                            }
                        });
                    } else {
                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                    }
                }
                break;

            case 3:
                    if(holder instanceof VideoViewHolder){
                        final VideoViewHolder videoViewHolder= (VideoViewHolder) holder;
                        ImageView iv_photo = videoViewHolder.iv_photo;
                            try{
                                // The thumbnail is a third of the screen wide and keeps the
                                // video's aspect ratio using integer math. Example: screen width
                                // 1080 with a 720x1280 video gives width 360 and height
                                // 360*1280/720 = 640. A missing or non-numeric size, or a zero
                                // width, throws and is caught, leaving the previous layout params
                                // in place.
                                int width = ScreenUtil.getDisplayWidth() / 3;
                                int height = width* Integer.valueOf(circleItem.getVideo_height()) /Integer.valueOf(circleItem.getVideo_width());
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                                iv_photo.setLayoutParams(lp);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        iv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        XImage.loadImage(iv_photo,circleItem.getCommunity_video_thumb());
                        // A tap plays the video in GSYVideoPlayerActivity with its URL and
                        // thumbnail; a long press offers collecting the video URL as type 3.
                        iv_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, GSYVideoPlayerActivity.class);
                                intent.putExtra("video_url", circleItem.getCommunity_video_url());
                                intent.putExtra("video_thumb",circleItem.getCommunity_video_thumb());
                                context.startActivity(intent);
                            }
                        });
                        videoViewHolder.iv_photo.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                CollectionDialog collectionDialog=new CollectionDialog(context,3,"","",circleItem.getCommunity_video_url());
                                collectionDialog.canceable(true);
                                collectionDialog.show();
                                return false;
                            }
                        });
                    }
                    break;
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    // 弹出列表的item点击
    public class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        /**
         * Time of the last accepted like tap; starting at 0 lets the first tap through.
         */
        private long mLasttime = 0;
        private int mCirclePosition;
        private NearDynamicBean mCircleItem;
        /**
         * Post id captured at bind time and used for unlike, while like reads the id from datas at
         * click time.
         */
        private String community_id;
        public PopupItemClickListener(int circlePosition, NearDynamicBean circleItem, String community_id) {
            this.community_id=community_id;
            this.mCirclePosition = circlePosition;
            this.mCircleItem = circleItem;
        }
        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0: // 点赞

                    // Like taps within 700 ms of the last accepted one are ignored, so taps at
                    // 1000 and 1500 ms send only the first. Each bind creates a new listener, so
                    // the window restarts after rebinding.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    if (presenter != null) {
                        NearDynamicBean circleItem = datas.get(mCirclePosition);
                        // The title set in onBindViewHolder decides the action: 赞 adds a like, and
                        // any other title (取消) removes it.
                        if ("赞".equals(actionitem.mTitle.toString())) {
                            presenter.addFavort(circleItem.getCommunity_id(), mCirclePosition);
                        } else {
                            presenter.deleteFavort(mCirclePosition,community_id);
                        }
                    }
                    break;
                case 1: // 评论
                    if (presenter != null) {
                        // An empty comment id and nickname open the comment box for a new comment
                        // on the post rather than a reply.
                        presenter.showEditTextBody(mCircleItem.getCommunity_id(),"", mCirclePosition,"");
                    }
            }
        }
    }
    /**
     * Holds the header views: the background, the profile avatar, the nickname, and the
     * new-message bar with its count and avatar.
     */
    public class  HeaderViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_headbg,iv_head;
        RoundedImageView iv_header;
        TextView tv_nick,tv_msg;
        RelativeLayout layout_newmsg;
        public HeaderViewHolder(View view) {
            super(view);
            iv_headbg=view.findViewById(R.id.iv_headbg);
            iv_header=view.findViewById(R.id.iv_header);
            tv_nick=view.findViewById(R.id.tv_nick);
            iv_head=view.findViewById(R.id.iv_head);
            tv_msg=view.findViewById(R.id.tv_msg);
            layout_newmsg=view.findViewById(R.id.layout_newmsg);
        }
    }
}
