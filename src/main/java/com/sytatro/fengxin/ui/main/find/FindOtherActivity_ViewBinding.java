/*
 * Fills FindOtherActivity's annotated view fields from a source view and routes taps on the back
 * image to onViewClicked. The one-argument constructor searches the activity's decor view, so the
 * content view must already be set. unbind clears every field and the click listener, and may run
 * only once.
 */
package com.sytatro.fengxin.ui.main.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class FindOtherActivity_ViewBinding implements Unbinder {
  private FindOtherActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after the target's field is cleared.
   */
  private View view2131231187;

  @UiThread
  public FindOtherActivity_ViewBinding(FindOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindOtherActivity_ViewBinding(final FindOtherActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOtherActivity target = this.target;
    // A second unbind finds target null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.fragmentContainer = null;

    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
