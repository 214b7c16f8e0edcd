/*
 * Connects ApplyAddFriendActivity's annotated fields to views in its layout and routes debounced
 * clicks on tv_right to onViewClicked. unbind reverses both steps.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class ApplyAddFriendActivity_ViewBinding implements Unbinder {
  private ApplyAddFriendActivity target;

  /**
   * Kept apart from target.tvRight so that unbind can still detach the click listener after the
   * target has been cleared.
   */
  private View tvRightView;

  @UiThread
  public ApplyAddFriendActivity_ViewBinding(ApplyAddFriendActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddFriendActivity_ViewBinding(final ApplyAddFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops taps that arrive right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHello = Utils.findRequiredViewAsType(source, R.id.et_hello, "field 'etHello'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddFriendActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etHello = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
