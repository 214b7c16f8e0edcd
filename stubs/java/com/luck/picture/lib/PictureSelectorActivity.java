// Stand-in for the PictureSelector picker library: the picking screen, which picks without asking.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Shows nothing: it takes the newest pictures of the device's Pictures folder (subfolders
 * included), at most EXTRA_MAX of them, and finishes with RESULT_OK and their paths. When it finds
 * none, or fewer than EXTRA_MIN, it finishes with RESULT_CANCELED, as a user with nothing to pick
 * would. Must be declared in the app's manifest.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MAX = "com.luck.picture.lib.max";
    static final String EXTRA_MIN = "com.luck.picture.lib.min";

    private static final String[] IMAGE_EXTENSIONS = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        int min = Math.max(1, getIntent().getIntExtra(EXTRA_MIN, 1));

        List<File> found = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        if (found.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < found.size() && i < max; i++) {
                paths.add(found.get(i).getAbsolutePath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths));
        }
        finish();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (isImage(file.getName())) {
                out.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : IMAGE_EXTENSIONS) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
