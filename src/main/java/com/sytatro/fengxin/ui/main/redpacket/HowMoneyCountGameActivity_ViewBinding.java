/*
 * Binds HowMoneyCountGameActivity's two input fields, its amount grid and its three buttons to the
 * activity's fields by view id, and sends clicks on the clear, random and submit buttons to the
 * activity's onViewClicked. A constructor must run on the UI thread once the layout is in place.
 * unbind() then nulls every bound field and detaches the three listeners, and it may be called
 * only once.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class HowMoneyCountGameActivity_ViewBinding implements Unbinder {
  private HowMoneyCountGameActivity target;

  /**
   * Handles on the three clickable views, kept so unbind() can remove their listeners.
   */
  private View btnClearMoneyView;
  private View btnRandomMoneyView;
  private View btnSubmitView;

  @UiThread
  public HowMoneyCountGameActivity_ViewBinding(HowMoneyCountGameActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowMoneyCountGameActivity_ViewBinding(final HowMoneyCountGameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.etSumMoney = Utils.findRequiredViewAsType(source, R.id.et_sum_money, "field 'etSumMoney'", EditText.class);
    target.etRedpackCount = Utils.findRequiredViewAsType(source, R.id.et_redpack_count, "field 'etRedpackCount'", EditText.class);
    target.redMoneyRecycle = Utils.findRequiredViewAsType(source, R.id.red_money_recycle, "field 'redMoneyRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear_money, "field 'btnClearMoney' and method 'onViewClicked'");
    target.btnClearMoney = Utils.castView(view, R.id.btn_clear_money, "field 'btnClearMoney'", TextView.class);
    btnClearMoneyView = view;
    // Debounced, so taps repeated in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random_money, "field 'btnRandomMoney' and method 'onViewClicked'");
    target.btnRandomMoney = Utils.castView(view, R.id.btn_random_money, "field 'btnRandomMoney'", TextView.class);
    btnRandomMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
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
    HowMoneyCountGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails the null check above.
    this.target = null;

    target.etSumMoney = null;
    target.etRedpackCount = null;
    target.redMoneyRecycle = null;
    target.btnClearMoney = null;
    target.btnRandomMoney = null;
    target.btnSubmit = null;

    btnClearMoneyView.setOnClickListener(null);
    btnClearMoneyView = null;
    btnRandomMoneyView.setOnClickListener(null);
    btnRandomMoneyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
