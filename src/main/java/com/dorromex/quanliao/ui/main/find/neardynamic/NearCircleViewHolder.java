/*
 * Holds the views of one post row in the nearby feed, so the adapter can bind them without looking
 * them up again. The constructor first lets the subclass inflate its media layout into the row's
 * ViewStub, then finds the shared views: avatar, name, time, distance, text, address, delete
 * button, likers, comments and the action button. The view type the subclass passes up is stored
 * for the adapter.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorromex.quanliao.widget.CommentListView1;
import com.dorromex.quanliao.widget.PraiseListView1;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.SnsPopupWindow;

/** A post row (adapter_circle_item1); the subclass fills the media part through the row's ViewStub. */
public abstract class NearCircleViewHolder extends RecyclerView.ViewHolder {

    public int viewType;
    public ImageView headIv;
    public TextView nameTv;
    public TextView timeTv;
    public TextView distanceView;
    public TextView contentTv;
    public TextView urlTipTv;
    public TextView tvAddress;
    public View deleteBtn;
    public PraiseListView1 praiseListView;
    public CommentListView1 commentList;
    public View digCommentBody;
    public View digLine;
    public SnsPopupWindow snsPopupWindow;
    public View snsBtn;

    public NearCircleViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        // This runs before the subclass's own field initializers. Any subclass field set inside
        // initSubView must therefore have no initializer, or that initializer would overwrite the
        // value right after super returns.
        initSubView(viewType, itemView.findViewById(R.id.viewStub));
        headIv = itemView.findViewById(R.id.headIv);
        nameTv = itemView.findViewById(R.id.nameTv);
        timeTv = itemView.findViewById(R.id.timeTv);
        distanceView = itemView.findViewById(R.id.distanceTv);
        contentTv = itemView.findViewById(R.id.contentTv);
        // the links and phone numbers of the text are clickable spans
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        urlTipTv = itemView.findViewById(R.id.urlTipTv);
        tvAddress = itemView.findViewById(R.id.tv_address);
        deleteBtn = itemView.findViewById(R.id.deleteBtn);
        praiseListView = itemView.findViewById(R.id.praiseListView);
        commentList = itemView.findViewById(R.id.commentList);
        digCommentBody = itemView.findViewById(R.id.digCommentBody);
        digLine = itemView.findViewById(R.id.lin_dig);
        snsBtn = itemView.findViewById(R.id.snsBtn);
        // Each row gets its own popup window for its action button, built on the row's context.
        snsPopupWindow = new SnsPopupWindow(itemView.getContext());
    }

    /**
     * Receives the row's ViewStub, which has not been inflated yet. The implementation must set
     * its layout resource and inflate it exactly once.
     */
    public abstract void initSubView(int type, ViewStub viewStub);
}
