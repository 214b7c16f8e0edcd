// Stand-in for the NineGridView image-grid library: the images of one grid and what a tap on one does.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/** Subclasses override {@link #onImageItemClick} to act on a tap. */
public class NineGridViewAdapter {
    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Called when the image at {@code index} of {@code nineGridView} is tapped; does nothing here. */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
