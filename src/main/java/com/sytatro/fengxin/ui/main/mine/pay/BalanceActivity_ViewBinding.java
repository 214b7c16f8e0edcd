/*
 * Looks up the bill list's recycler and refresh layout in a root view and stores them in
 * BalanceActivity's fields. It binds no click handlers, so unbind only nulls those two fields and
 * throws if called a second time.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.balanceRecycle = Utils.findRequiredViewAsType(source, R.id.balance_recycle, "field 'balanceRecycle'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // target becomes null after the first unbind, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceRecycle = null;
    target.refreshView = null;
  }
}
