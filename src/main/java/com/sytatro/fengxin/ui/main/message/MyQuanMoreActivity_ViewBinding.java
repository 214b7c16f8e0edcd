/*
 * Fills MyQuanMoreActivity's refresh layout and list fields from its view tree and empties them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * other constructor accepts any view that contains both ids.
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

public class MyQuanMoreActivity_ViewBinding implements Unbinder {
  private MyQuanMoreActivity target;

  @UiThread
  public MyQuanMoreActivity_ViewBinding(MyQuanMoreActivity target) {
    // The decor view is only searchable once the activity has set its content view, so binding
    // must come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanMoreActivity_ViewBinding(MyQuanMoreActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception if smart_refresh or more_info_recycle is missing or has
    // another type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.moreInfoRecycle = Utils.findRequiredViewAsType(source, R.id.more_info_recycle, "field 'moreInfoRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuanMoreActivity target = this.target;
    // A second unbind on the same instance throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.moreInfoRecycle = null;
  }
}
