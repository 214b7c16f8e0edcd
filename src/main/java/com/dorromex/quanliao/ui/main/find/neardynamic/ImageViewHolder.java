package com.dorromex.quanliao.ui.main.find.neardynamic;

import android.view.View;
import android.view.ViewStub;

import com.lzy.ninegrid.NineGridView;
import com.sytatro.fengxin.R;

/** A text or images post: the media part is a nine-picture grid. */
public class ImageViewHolder extends NearCircleViewHolder {

    // set by initSubView during the super constructor, so it has no initializer
    public NineGridView multiImageView;

    public ImageViewHolder(View itemView) {
        // 2: text / images item type
        super(itemView, 2);
    }

    @Override
    public void initSubView(int type, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        multiImageView = viewStub.inflate().findViewById(R.id.multiImagView);
    }
}
