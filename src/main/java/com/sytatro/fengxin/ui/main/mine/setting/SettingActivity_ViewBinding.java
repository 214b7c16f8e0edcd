/*
 * Connects SettingActivity's five setting rows to its onClick for Butter Knife. Nothing is stored
 * in the activity's fields; instead each row's view is kept here so unbind can take its listener
 * off again. Every row shares the one handler, which tells them apart by id.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These five fields exist only so unbind can reach the views whose listeners it must remove.
   */
  private View tvMessageSettingView;

  private View tvPayPwdSettingView;

  private View tvLoginPwdSettingView;

  private View tvCustomerServiceView;

  private View tvLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity's decor view, which holds the rows only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_message_setting, "method 'onClick'");
    tvMessageSettingView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_pwd_setting, "method 'onClick'");
    tvPayPwdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd_setting, "method 'onClick'");
    tvLoginPwdSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A required row missing from the layout throws here, leaving the earlier rows already wired.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws even if clearing the listeners below were
    // to fail.
    this.target = null;

    tvMessageSettingView.setOnClickListener(null);
    tvMessageSettingView = null;
    tvPayPwdSettingView.setOnClickListener(null);
    tvPayPwdSettingView = null;
    tvLoginPwdSettingView.setOnClickListener(null);
    tvLoginPwdSettingView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
