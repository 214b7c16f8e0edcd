// Stand-in for the PictureSelector picker library: its video player screen, on the framework VideoView.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the file or URL in the "video_path" extra. Must be declared in the app's manifest. */
public class PictureVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String path = getIntent().getStringExtra("video_path");
        if (path != null) {
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(path));
            videoView.start();
        }
    }
}
