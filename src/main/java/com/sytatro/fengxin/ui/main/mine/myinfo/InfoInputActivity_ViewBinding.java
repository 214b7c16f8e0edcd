/*
 * Wires InfoInputActivity to its layout. The constructor finds the right-hand button, the title
 * and the input in the given root (the window's decor view by default), stores them in the
 * activity's fields, and routes clicks on the button to onViewClicked. unbind undoes all of this,
 * once.
 */
package com.sytatro.fengxin.ui.main.mine.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class InfoInputActivity_ViewBinding implements Unbinder {
  private InfoInputActivity target;

  private View tvRightView;

  @UiThread
  public InfoInputActivity_ViewBinding(InfoInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoInputActivity_ViewBinding(final InfoInputActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener lets one click through and ignores another that arrives before it is
    // handled, so a double tap does not post the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.etContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
