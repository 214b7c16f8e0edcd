/*
 * Binds SeePackPriceActivity's list and refresh layout from a root view into its fields, with no
 * click handlers. unbind nulls both fields once and throws on a second call, so callbacks that
 * arrive afterwards see null views.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeePackPriceActivity_ViewBinding implements Unbinder {
  private SeePackPriceActivity target;

  @UiThread
  public SeePackPriceActivity_ViewBinding(SeePackPriceActivity target) {
    // Searches the window's decor view, so both ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeePackPriceActivity_ViewBinding(SeePackPriceActivity target, View source) {
    this.target = target;

    target.priceRecycle = Utils.findRequiredViewAsType(source, R.id.price_recycle, "field 'priceRecycle'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeePackPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceRecycle = null;
    target.smartRefreshView = null;
  }
}
