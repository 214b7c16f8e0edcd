// Stand-in for the PictureSelector picker library: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** No compression is done here: this is the picked file's own path. */
    public String getCompressPath() {
        return path;
    }
}
