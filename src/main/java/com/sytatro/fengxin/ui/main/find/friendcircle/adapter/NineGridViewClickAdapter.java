/*
 * Supplies one post's images to a NineGridView. A tap on an image opens ImagePreviewActivity with
 * the full list and the index of the tapped image.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle.adapter;

import android.content.Context;
import android.content.Intent;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.sytatro.fengxin.ui.main.find.friendcircle.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

/** The images of one post's grid; a tapped image opens the preview at that image. */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The list is cast to Serializable for the intent; FriendCircleActivity builds it as an
        // ArrayList.
        intent.putExtra("IMAGE_INFO", (Serializable) imageInfo);
        // The preview opens on this image and labels it index + 1.
        intent.putExtra("CURRENT_ITEM", index);
        context.startActivity(intent);
    }
}
