package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendApplayFragment_ViewBinding implements Unbinder {
  private FriendApplayFragment target;

  @UiThread
  public FriendApplayFragment_ViewBinding(FriendApplayFragment target, View source) {
    this.target = target;

    target.newfriendRecycle = Utils.findRequiredViewAsType(source, R.id.newfriend_recycle, "field 'newfriendRecycle'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendApplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newfriendRecycle = null;
    target.smartRefresh = null;
  }
}
