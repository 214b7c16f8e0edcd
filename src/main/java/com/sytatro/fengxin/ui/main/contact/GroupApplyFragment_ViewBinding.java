package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupApplyFragment_ViewBinding implements Unbinder {
  private GroupApplyFragment target;

  @UiThread
  public GroupApplyFragment_ViewBinding(GroupApplyFragment target, View source) {
    this.target = target;

    target.newGroupRecycle = Utils.findRequiredViewAsType(source, R.id.new_group_recycle, "field 'newGroupRecycle'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newGroupRecycle = null;
    target.smartRefresh = null;
  }
}
