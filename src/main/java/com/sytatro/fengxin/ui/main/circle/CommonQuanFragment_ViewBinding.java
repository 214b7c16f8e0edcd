/*
 * Finds CommonQuanFragment's two RecyclerViews and its refresh layout by id and stores them in the
 * fragment's fields. A view that is missing or of another type makes the lookup fail with a
 * message naming the field. unbind nulls the same fields. None of these views gets a click
 * listener here.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonQuanFragment_ViewBinding implements Unbinder {
  private CommonQuanFragment target;

  @UiThread
  public CommonQuanFragment_ViewBinding(CommonQuanFragment target, View source) {
    this.target = target;

    target.leftMenuRecycle = Utils.findRequiredViewAsType(source, R.id.left_menu_recycle, "field 'leftMenuRecycle'", RecyclerView.class);
    target.rightInfoRecycle = Utils.findRequiredViewAsType(source, R.id.right_info_recycle, "field 'rightInfoRecycle'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonQuanFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, which is why the fragment's presenter callbacks check
    // smartRefreshLayout for null.
    target.leftMenuRecycle = null;
    target.rightInfoRecycle = null;
    target.smartRefreshLayout = null;
  }
}
