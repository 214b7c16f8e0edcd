/*
 * Fills ComplaintActivity's text box field from its view tree and sends taps on tv_submit to
 * submit. unbind nulls the field and detaches the listener. The submit view is kept in a field of
 * this class, because the activity holds no field for it.
 */
package com.sytatro.fengxin.ui.main.message.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View tvSubmitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is only searchable after the activity has set its content view, so binding
    // follows that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not post the
    // complaint twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    // The listener is detached before the reference is dropped, so a late tap cannot call submit
    // on the unbound activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
