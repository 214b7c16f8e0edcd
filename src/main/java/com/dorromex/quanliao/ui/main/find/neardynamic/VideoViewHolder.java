/*
 * Row holder for video posts: it passes its type to NearCircleViewHolder and fills the row's stub
 * with the video body layout.
 */
package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.sytatro.fengxin.R;

public class VideoViewHolder extends NearCircleViewHolder {


    /**
     * Stays null if the inflated layout has no R.id.iv_photo view.
     */
    public ImageView iv_photo;

    public VideoViewHolder(View itemView) {
        // 3: video item type
        super(itemView, 3);
    }

    @Override
    public void initSubView(int type, ViewStub viewStub) {
        if(viewStub == null) throw new IllegalArgumentException("viewStub is null...");
        // The layout must be set before inflate(), and a ViewStub can be inflated only once.
        viewStub.setLayoutResource(R.layout.viewstub_videobody);
        View inflate = viewStub.inflate();
        ImageView iv_video = inflate.findViewById(R.id.iv_photo);
        if (iv_video != null) {
            iv_photo = iv_video;
        }
    }

}
