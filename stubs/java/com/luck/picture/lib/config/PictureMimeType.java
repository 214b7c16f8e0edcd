// Stand-in for the PictureSelector picker library: the media kind chosen with openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Pictures only. */
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
