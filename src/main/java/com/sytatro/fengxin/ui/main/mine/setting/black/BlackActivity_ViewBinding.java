/*
 * Finds BlackActivity's RecyclerView by black_recycle and stores it in the activity, searching the
 * decor view when no root is given. unbind nulls the field and refuses a second call.
 */
package com.sytatro.fengxin.ui.main.mine.setting.black;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target, View source) {
    this.target = target;

    // A layout without black_recycle, or with a view there that is not a RecyclerView, throws at
    // bind time.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.black_recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
