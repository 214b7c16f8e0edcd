/*
 * Binds the withdrawal activity's widgets to its fields by id, including the amount field, labels
 * and account RecyclerView. The back, submit and tv_pwd views also get debounced click listeners
 * that all forward to onViewClicked. unbind nulls every field, detaches the three listeners and
 * clears the target, so a repeated call throws.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Its null value after unbind is the signal that the bindings were already released.
   */
  private WithdrawalActivity target;

  /**
   * These views are held only so unbind can remove the listeners attached to them.
   */
  private View imgBackView;

  private View submitView;

  private View tvPwdView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the decor view as the root, which requires the activity's layout to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the quoted text names both the field and the handler in that
    // error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call that fails on a missing id
    // or wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'onViewClicked'");
    target.tv_pwd = Utils.castView(view, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    // The RecyclerView is only bound here; its adapter and layout manager are set by the activity.
    target.accountRecycle = Utils.findRequiredViewAsType(source, R.id.account_recycle, "field 'accountRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etPrice = null;
    target.submit = null;
    target.tv_pwd = null;
    target.ivRight = null;
    target.tv_money = null;
    target.tv_yue = null;
    target.tv_describe = null;
    target.accountRecycle = null;

    // Detaching each listener drops its reference to the activity before the stored view is
    // released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
  }
}
