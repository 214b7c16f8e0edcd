/*
 * Shows each string of the list as an image loaded through XImage into one cell of
 * item_dynamic_img.
 */
package com.sytatro.fengxin.ui.main.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytatro.fengxin.R;
import com.sytatro.fengxin.util.XImage;

import java.util.List;

/** The strip of a user's latest moment images on the profile screens. */
public class DynamicImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DynamicImgAdapter(List<String> data) {
        super(R.layout.item_dynamic_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is passed to the loader unchanged, so it must be an image address the loader
        // accepts.
        XImage.loadImage((ImageView) helper.getView(R.id.iv_dynamic_img), item);
    }
}
