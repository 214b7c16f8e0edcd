package com.sytatro.fengxin.ui.main;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.base.BaseActivity;

/** Plays the video of the String extra "video_url" with the framework's VideoView. */
public class GSYVideoPlayerActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        setActivityTitle("视频");
    }

    @Override
    protected void processLogic() {
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        videoView.start();
    }
}
