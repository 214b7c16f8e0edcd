// Stand-in for the PictureSelector picker library: create(Activity).openGallery(...)...forResult(code) and obtainMultipleResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts {@link PictureSelectorActivity}, which picks the newest files of the device's Pictures
 * folder and returns them to the caller's onActivityResult. {@link #obtainMultipleResult} reads
 * that answer.
 */
public final class PictureSelector {
    static final String EXTRA_PATHS = "com.luck.picture.lib.paths";

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode {@link com.luck.picture.lib.config.PictureMimeType#ofImage()}, the one kind
     *                   the callers pick, so pictures are what is returned
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    /** The picked files, newest first; empty when the intent holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
