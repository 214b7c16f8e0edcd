/*
 * Connects the wallet activity's fields to views found by id under a root view. Five clickable
 * views each get a debounced listener that forwards to the activity's single onClick. The Alipay
 * row is bound only for clicks and has no field. unbind nulls every field, detaches all five
 * listeners and clears the target, so a second call throws an IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null value is checked to reject a repeated unbind.
   */
  private WalletActivity target;

  /**
   * Each of these view references exists only so unbind can remove the listener set on it.
   */
  private View layoutMoneyView;

  private View txtBankcardView;

  private View txtZhangdanView;

  private View tvRedRecordView;

  private View llBindAlipayView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws; the quoted description names the field in that
    // error.
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_money, "field 'layoutMoney' and method 'onClick'");
    target.layoutMoney = Utils.castView(view, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    layoutMoneyView = view;
    // The debounced listener ignores a rapid repeat tap, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_bankcard, "field 'txtBankcard' and method 'onClick'");
    target.txtBankcard = Utils.castView(view, R.id.txt_bankcard, "field 'txtBankcard'", TextView.class);
    txtBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhangdan, "field 'txtZhangdan' and method 'onClick'");
    target.txtZhangdan = Utils.castView(view, R.id.txt_zhangdan, "field 'txtZhangdan'", TextView.class);
    txtZhangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_record, "field 'tvRedRecord' and method 'onClick'");
    target.tvRedRecord = Utils.castView(view, R.id.tv_red_record, "field 'tvRedRecord'", TextView.class);
    tvRedRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBindAlipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    target.tv_alipay_name = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tv_alipay_name'", TextView.class);
    // Only a click handler is wired here, because the activity declares no field for this row; the
    // view is still kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bind_alipay, "method 'onClick'");
    llBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Rejects a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletBalance = null;
    target.layoutMoney = null;
    target.txtBankcard = null;
    target.txtZhangdan = null;
    target.tvRedRecord = null;
    target.tvBindAlipay = null;
    target.tv_alipay_name = null;

    // Removing each listener drops its reference to the activity before the view reference itself
    // is cleared.
    layoutMoneyView.setOnClickListener(null);
    layoutMoneyView = null;
    txtBankcardView.setOnClickListener(null);
    txtBankcardView = null;
    txtZhangdanView.setOnClickListener(null);
    txtZhangdanView = null;
    tvRedRecordView.setOnClickListener(null);
    tvRedRecordView = null;
    // The field-less Alipay row is detached too, since it received a listener in the constructor.
    llBindAlipayView.setOnClickListener(null);
    llBindAlipayView = null;
  }
}
