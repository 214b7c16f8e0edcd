/*
 * Binds the amount field and the description text, and sends clicks on both payment buttons to the
 * same onViewClicked(View), passing the clicked view so the activity can tell the two apart by id.
 * Each button is kept in a field so unbind can remove its listener, and unbind also nulls both
 * activity fields.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * This field and the next are held only so unbind can detach their listeners.
   */
  private View tvAlipayRechargeView;

  private View tvWxRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etMoney'", EditText.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_recharge_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay_recharge, "method 'onViewClicked'");
    tvAlipayRechargeView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, so one
    // quick double tap asks for one order, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button, and its id decides between Alipay and WeChat in the activity.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_recharge, "method 'onViewClicked'");
    tvWxRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Fails on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvDescribe = null;

    // Removing each listener drops its captured reference to the activity.
    tvAlipayRechargeView.setOnClickListener(null);
    tvAlipayRechargeView = null;
    tvWxRechargeView.setOnClickListener(null);
    tvWxRechargeView = null;
  }
}
