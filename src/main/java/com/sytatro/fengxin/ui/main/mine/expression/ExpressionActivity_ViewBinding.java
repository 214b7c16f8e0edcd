/*
 * Binds the ll_expression LinearLayout into ExpressionActivity.list, and unbind sets that field
 * back to null.
 */
package com.sytatro.fengxin.ui.main.mine.expression;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class ExpressionActivity_ViewBinding implements Unbinder {
  private ExpressionActivity target;

  @UiThread
  public ExpressionActivity_ViewBinding(ExpressionActivity target) {
    // The decor view is the lookup root, so the content view must be set first, or
    // findRequiredViewAsType throws for the missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressionActivity_ViewBinding(ExpressionActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.ll_expression, "field 'list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressionActivity target = this.target;
    // Rejects a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
