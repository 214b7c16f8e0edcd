package com.sytatro.fengxin.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GSYVideoPlayerActivity_ViewBinding implements Unbinder {
  private GSYVideoPlayerActivity target;

  @UiThread
  public GSYVideoPlayerActivity_ViewBinding(GSYVideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GSYVideoPlayerActivity_ViewBinding(GSYVideoPlayerActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GSYVideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
