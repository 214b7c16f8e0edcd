/*
 * ButterKnife view binding for LuckRedBag. The constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's fields, and routes four clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this: it nulls the fragment's fields
 * and detaches the listeners, and it may run only once.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.AmountEditText;

/**
 * Created by ButterKnife.bind in LuckRedBag.getLayout; the returned Unbinder is what onDestroyView
 * calls.
 */
public class LuckRedBag_ViewBinding implements Unbinder {
  private LuckRedBag target;

  /**
   * Clicked views are kept here so unbind can remove their listeners; the three rows are not
   * fragment fields, so they are held only here.
   */
  private View btn1View;
  private View rlYuView;
  private View rlAlipayView;
  private View rlWechatView;

  @UiThread
  public LuckRedBag_ViewBinding(final LuckRedBag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has a different
    // type. The quoted description is used in that error message.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AmountEditText.class);
    // btn_1 is both a field and a click target, so it is looked up once, cast for the field, and
    // also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1View = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a quick double
    // tap on send reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    target.cbAliapy = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAliapy'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYe'", TextView.class);
    // The payment rows are looked up only to attach click handling; no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.rl_yu, "method 'onViewClicked'");
    rlYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckRedBag target = this.target;
    // A second unbind call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call hits the check above even if the clearing below
    // fails.
    this.target = null;

    target.etPrice = null;
    target.btn1 = null;
    target.etCount = null;
    target.etContext = null;
    target.ll_1 = null;
    target.cbYe = null;
    target.cbAliapy = null;
    target.cbWechat = null;
    target.tvYe = null;

    // Listeners are detached so the views no longer hold a reference back to the fragment after
    // unbinding.
    btn1View.setOnClickListener(null);
    btn1View = null;
    rlYuView.setOnClickListener(null);
    rlYuView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
  }
}
