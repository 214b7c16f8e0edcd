/*
 * Assigns SetThunderGameActivity's annotated fields to views found by id under a root view. Taps
 * on the submit button go to onViewClicked through a debouncing listener, and unbind undoes each
 * assignment.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SetThunderGameActivity_ViewBinding implements Unbinder {
  private SetThunderGameActivity target;

  private View btnSubmitView;

  @UiThread
  public SetThunderGameActivity_ViewBinding(SetThunderGameActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // loadViewLayout does before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetThunderGameActivity_ViewBinding(final SetThunderGameActivity target, View source) {
    this.target = target;

    View view;
    target.etThunderNum = Utils.findRequiredViewAsType(source, R.id.et_thunder_num, "field 'etThunderNum'", EditText.class);
    target.etThunderCount = Utils.findRequiredViewAsType(source, R.id.et_thunder_count, "field 'etThunderCount'", EditText.class);
    // If the id is missing from the layout, the description string becomes part of the exception
    // message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // Kept so that unbind can remove the listener after the target's field has been set to null.
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetThunderGameActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etThunderNum = null;
    target.etThunderCount = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
