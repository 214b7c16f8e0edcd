/*
 * Binds the page label and the ViewPager of ImagePreviewActivity, and clears them again in unbind.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Uses the window's decor view as the tree in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'index'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Calling unbind twice throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.pager = null;
  }
}
