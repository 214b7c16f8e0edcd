/*
 * Connects RedActivity's annotated fields to views in a layout and routes clicks on six views to
 * its onViewClicked. The constructor looks up each view by id, casts it to the field's type, and
 * attaches a DebouncingOnClickListener wherever a click handler is bound. The clicked views are
 * kept in fields so unbind can detach their listeners. unbind clears every bound field and
 * listener, and it can run only once.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.AmountEditText;

public class RedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private RedActivity target;

  /**
   * Kept only so unbind can remove the listeners; rl_bank, img_back and btn_1 have no field in the
   * activity.
   */
  private View rlYuClickView;
  private View rlAlipayClickView;
  private View rlWechatClickView;
  private View imgBackClickView;
  private View btn1ClickView;
  private View rlBankClickView;

  @UiThread
  public RedActivity_ViewBinding(RedActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedActivity_ViewBinding(final RedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AmountEditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener share the same instance.
    View rlYuView = Utils.findRequiredView(source, R.id.rl_yu, "field 'rlYu' and method 'onViewClicked'");
    target.rlYu = Utils.castView(rlYuView, R.id.rl_yu, "field 'rlYu'", RelativeLayout.class);
    rlYuClickView = rlYuView;
    // DebouncingOnClickListener drops a click that arrives before the previous click is re-enabled
    // on the main thread, so a quick double tap on btn_1 does not start two payments.
    rlYuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    View rlAlipayView = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(rlAlipayView, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayClickView = rlAlipayView;
    rlAlipayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    View rlWechatView = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(rlWechatView, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatClickView = rlWechatView;
    rlWechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRedCount = Utils.findRequiredViewAsType(source, R.id.ll_red_count, "field 'llRedCount'", LinearLayout.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    // The remaining three views have no field; only their listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
    rlBankClickView = view;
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
    RedActivity target = this.target;
    // Guards against a second call once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the binding no longer holds the activity's views.
    target.tvTitle = null;
    target.etPrice = null;
    target.etContext = null;
    target.tvYu = null;
    target.cbYe = null;
    target.rlYu = null;
    target.cbAlipay = null;
    target.rlAlipay = null;
    target.cbWechat = null;
    target.rlWechat = null;
    target.llRedCount = null;
    target.et_count = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    rlYuClickView.setOnClickListener(null);
    rlYuClickView = null;
    rlAlipayClickView.setOnClickListener(null);
    rlAlipayClickView = null;
    rlWechatClickView.setOnClickListener(null);
    rlWechatClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    rlBankClickView.setOnClickListener(null);
    rlBankClickView = null;
  }
}
