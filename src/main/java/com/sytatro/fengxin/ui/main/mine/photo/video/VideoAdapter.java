/*
 * Binds each video entry into the item_video layout: it shows the creation time, sizes the
 * thumbnail view from the screen width, loads the thumbnail image and registers the thumbnail as a
 * clickable child, so taps reach the hosting fragment's item-child listener.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.ScreenUtils;
import com.sytatro.fengxin.util.utilcode.SizeUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    public VideoAdapter(List<VideoBean> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.tv_time,item.getCreate_time());
        ImageView imageView=helper.getView(R.id.iv_photo);
        int width= ScreenUtils.getScreenWidth();
        // three square thumbnails per row
        ViewGroup.LayoutParams layoutParams =imageView.getLayoutParams();
        // The side is the screen width minus 44dp of margins, split three ways; for example, a
        // 1080px screen at density 3 gives (1080-132)/3 = 316px per side.
        layoutParams.width= (width-SizeUtils.dp2px(44))/3;
        layoutParams.height=(width-SizeUtils.dp2px(44))/3;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxHeight(layoutParams.width*2);
        imageView.setMaxWidth(layoutParams.width);
        XImage.loadImage(imageView,item.getCommunity_video_thumb());
        helper.addOnClickListener(R.id.iv_photo);

    }
}
