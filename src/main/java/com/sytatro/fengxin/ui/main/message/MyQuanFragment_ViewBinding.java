/*
 * Finds MyQuanFragment's refresh layout and circle list in a supplied view, stores them in the
 * fragment's fields, and nulls them on unbind. A fragment has no window of its own, so unlike the
 * activity bindings there is no constructor without a root view.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuanFragment_ViewBinding implements Unbinder {
  private MyQuanFragment target;

  @UiThread
  public MyQuanFragment_ViewBinding(MyQuanFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source or the view has a different
    // type, so the layout must contain both ids.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.quanRecycle = Utils.findRequiredViewAsType(source, R.id.quan_recycle, "field 'quanRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.smartRefresh = null;
    target.quanRecycle = null;
  }
}
