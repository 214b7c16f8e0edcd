/*
 * Assigns VeryHappyGameActivity's text field, submit button and radio group to views found by id
 * under a root view. Submit taps go to onViewClicked through a debouncing listener, and unbind
 * sets each bound field back to null.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class VeryHappyGameActivity_ViewBinding implements Unbinder {
  private VeryHappyGameActivity target;

  private View btnSubmitView;

  @UiThread
  public VeryHappyGameActivity_ViewBinding(VeryHappyGameActivity target) {
    // The decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VeryHappyGameActivity_ViewBinding(final VeryHappyGameActivity target, View source) {
    this.target = target;

    View view;
    target.et_exclude_num = Utils.findRequiredViewAsType(source, R.id.et_exclude_num, "field 'et_exclude_num'", EditText.class);
    // If the id is missing from the layout, the description string becomes part of the exception
    // message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // Kept so that unbind can remove the click listener.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached to the radio group here; the activity adds its own checked-change
    // listener in processLogic.
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeryHappyGameActivity target = this.target;
    // Calling unbind a second time throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_exclude_num = null;
    target.btnSubmit = null;
    target.rg_group = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
