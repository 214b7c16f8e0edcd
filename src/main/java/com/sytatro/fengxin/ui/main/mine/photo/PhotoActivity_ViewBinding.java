/*
 * Connects PhotoActivity's annotated fields and click handler to the views in its layout, and
 * tears that connection down again. The constructor looks up each required view, assigns it to the
 * matching field, and routes clicks on both tab labels through debounced listeners to
 * PhotoActivity.onClick. unbind reverses this by nulling the fields and removing the listeners.
 * The target is held until unbind, which can only succeed once.
 */
package com.sytatro.fengxin.ui.main.mine.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View photoClickView;
  private View videoClickView;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // The decor view is the root that gets searched, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target=target;
    // Required view '@+id/tv_photo' from field 'tv_photo' and method 'onClick'
    View view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onClick'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    photoClickView=view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Required view '@+id/tv_video' from field 'tv_video' and method 'onClick'
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
    target.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
    videoClickView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_photo = null;
    target.tv_video = null;
    target.viewpager = null;
    target.view_one = null;
    target.view_two = null;

    photoClickView.setOnClickListener(null);
    photoClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
