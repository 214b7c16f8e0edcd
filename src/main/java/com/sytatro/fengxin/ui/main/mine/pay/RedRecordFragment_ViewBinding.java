/*
 * Finds the six views RedRecordFragment uses in its inflated layout and assigns them to its
 * fields, checking each view's type. Every lookup is required, so a missing id or a wrong view
 * type fails at bind time. unbind sets the fields back to null and may run only once. The fragment
 * calls it from onDestroy, and after that showRedInfo's null checks on smartRefreshView come into
 * play.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedRecordFragment_ViewBinding implements Unbinder {
  private RedRecordFragment target;

  @UiThread
  public RedRecordFragment_ViewBinding(RedRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it, and it fails with a message naming
    // the field.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
    target.redRecordRecycle = Utils.findRequiredViewAsType(source, R.id.red_record_recycle, "field 'redRecordRecycle'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedRecordFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvUserName = null;
    target.tvSumMoney = null;
    target.tvRedCount = null;
    target.redRecordRecycle = null;
    target.smartRefreshView = null;
  }
}
