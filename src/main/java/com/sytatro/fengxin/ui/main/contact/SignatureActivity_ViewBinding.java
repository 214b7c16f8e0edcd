/*
 * Binds SignatureActivity's title-bar action and create button. It sends clicks on both to
 * onViewClicked through debouncing listeners and keeps each clicked view so unbind can detach its
 * listener. The one-argument constructor searches the activity's decor view. unbind clears the
 * fields and listeners once; a second call throws IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Kept only so unbind can remove the listener from tvRight; view2131230840 does the same for
   * btnCreateNew.
   */
  private View view2131232056;

  private View view2131230840;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // The decor view works as the root only after onCreate has called setContentView, which the
    // activity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131232056 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_new, "field 'btnCreateNew' and method 'onViewClicked'");
    target.btnCreateNew = Utils.castView(view, R.id.btn_create_new, "field 'btnCreateNew'", TextView.class);
    view2131230840 = view;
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
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so a repeated call throws above instead of dereferencing the
    // nulled View fields.
    this.target = null;

    target.tvRight = null;
    target.btnCreateNew = null;

    view2131232056.setOnClickListener(null);
    view2131232056 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
  }
}
