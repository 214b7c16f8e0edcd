/*
 * Wires SingleRedActivity's annotated fields and click handler: the constructor looks up each
 * required view by id, casts it to the field's type and assigns it to the activity, and gives each
 * of the five clickable ids a debouncing listener that forwards to onViewClicked. It keeps its own
 * references to those clickable views so unbind can detach their listeners. unbind clears every
 * field and listener, and a second call throws.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.AmountEditText;

public class SingleRedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null target marks a binding that has already been cleared.
   */
  private SingleRedActivity target;

  /**
   * Kept only so unbind can remove listeners; img_back and btn_1 have no activity field, so these
   * are their only references.
   */
  private View rlYuView;
  private View rlAlipayView;
  private View rlWechatView;
  private View imgBackView;
  private View btnOneView;

  @UiThread
  public SingleRedActivity_ViewBinding(SingleRedActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as
    // loadViewLayout does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleRedActivity_ViewBinding(final SingleRedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or has another type; the
    // text names the field in that failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AmountEditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    // Clickable rows are fetched as a plain View first, so one lookup serves both the field cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_yu, "field 'rlYu' and method 'onViewClicked'");
    target.rlYu = Utils.castView(view, R.id.rl_yu, "field 'rlYu'", RelativeLayout.class);
    rlYuView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has only a method binding, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onViewClicked'");
    btnOneView = view;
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
    SingleRedActivity target = this.target;
    // Guards against a repeat call, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the guard above.
    this.target = null;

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

    // Detaching listeners stops these views from calling back into the activity after unbind.
    rlYuView.setOnClickListener(null);
    rlYuView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnOneView.setOnClickListener(null);
    btnOneView = null;
  }
}
