/*
 * Draws collected entries in three layouts picked by each item's view type. A text item shows its
 * content and time. Picture and video items show an image and the time, and a tap opens them
 * full-screen: a one-image list goes to ImagePreviewActivity starting at index 0, and the video
 * URL goes to the video player.
 */
package com.sytatro.fengxin.ui.main.mine.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;
import com.sytatro.fengxin.util.XImage;
import com.sytatro.fengxin.util.utilcode.ActivityUtils;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.lzy.ninegrid.ImageInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends BaseMultiItemQuickAdapter<CollectBean.DataBean, BaseViewHolder> {

    public CollectAdapter(List<CollectBean.DataBean> lists) {
        super(lists);
        // 1: text, 2: picture, 3: video
        addItemType(1, R.layout.item_collect_txt);
        addItemType(2, R.layout.item_collect_pic);
        addItemType(3, R.layout.item_collect_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean item) {
        // The view type comes from the item through BaseMultiItemQuickAdapter; types other than 1
        // to 3 get no data bound here.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getAdd_time());
                break;
            case 2:
                XImage.loadImage(helper.getView(R.id.iv_content), item.getImg_url());
                helper.setText(R.id.tv_time, item.getAdd_time());
                // The listener is set again on every bind, replacing the one left by the recycled
                // row's previous item, so a tap opens this item's image.
                helper.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageInfo> mImageList = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        // The same URL serves as both thumbnail and large image, since the item
                        // carries only one image URL.
                        info.setThumbnailUrl(item.getImg_url());
                        info.setBigImageUrl(item.getImg_url());
                        mImageList.add(info);

                        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("IMAGE_INFO", (Serializable) mImageList);
                        bundle.putInt("CURRENT_ITEM", 0);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                XImage.loadImage(helper.getView(R.id.iv_content), item.getVideo_url_thumb());
                helper.setText(R.id.tv_time, item.getAdd_time());
                helper.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PictureVideoPlayActivity.class)
                                .putExtra("video_path", item.getVideo_url());
                        ActivityUtils.startActivity(intent);
                    }
                });
                break;
        }
    }
}
