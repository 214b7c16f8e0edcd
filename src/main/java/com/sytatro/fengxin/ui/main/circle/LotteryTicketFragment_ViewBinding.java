package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryTicketFragment_ViewBinding implements Unbinder {
  private LotteryTicketFragment target;

  @UiThread
  public LotteryTicketFragment_ViewBinding(LotteryTicketFragment target, View source) {
    this.target = target;

    target.ticketRecycle = Utils.findRequiredViewAsType(source, R.id.ticket_recycle, "field 'ticketRecycle'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketRecycle = null;
    target.smartRefresh = null;
  }
}
