/*
 * A ButterKnife binding for CommonRedBag. The constructor finds each required view in the inflated
 * layout, casts it, and stores it in the fragment's fields. It routes the send button and the
 * three payment rows to onViewClicked through debouncing listeners. unbind, which the fragment
 * calls from onDestroyView, clears those fields and listeners.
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

public class CommonRedBag_ViewBinding implements Unbinder {
  private CommonRedBag target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are cleared.
   */
  private View btn1Click;
  private View rlYuClick;
  private View rlAlipayClick;
  private View rlWechatClick;

  @UiThread
  public CommonRedBag_ViewBinding(final CommonRedBag target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AmountEditText.class);
    // btn_1 is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", Button.class);
    btn1Click = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    target.cbAliapy = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAliapy'", CheckBox.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYe'", TextView.class);
    // The three payment rows are click targets only, with no fragment field, so just the view is
    // kept.
    view = Utils.findRequiredView(source, R.id.rl_yu, "method 'onViewClicked'");
    rlYuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    rlWechatClick = view;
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
    CommonRedBag target = this.target;
    // A second unbind fails fast instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    btn1Click.setOnClickListener(null);
    btn1Click = null;
    rlYuClick.setOnClickListener(null);
    rlYuClick = null;
    rlAlipayClick.setOnClickListener(null);
    rlAlipayClick = null;
    rlWechatClick.setOnClickListener(null);
    rlWechatClick = null;
  }
}
