/*
 * Looks up VideoFragment's RecyclerView and refresh layout in the view the fragment inflated and
 * stores them in its fields. unbind clears the fields, and a second call after that throws.
 */
package com.sytatro.fengxin.ui.main.mine.photo.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * The source must be the fragment's own root view. A required id that is not found under it, or
   * that has the wrong class, fails at bind time rather than on first use.
   */
  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
  }
}
