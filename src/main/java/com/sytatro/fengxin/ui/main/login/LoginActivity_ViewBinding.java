/*
 * Connects LoginActivity's view fields to views found under a root view and sends clicks from six
 * views to the activity's onViewClicked, which tells them apart by the clicked view. The
 * single-argument constructor uses the activity window's decor view as that root, so it has to run
 * after the content view is set or the required lookups fail. unbind reverses the binding: it
 * nulls the activity's fields, removes the listeners and refuses a second call.
 */
package com.sytatro.fengxin.ui.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Each of these view fields keeps a clicked view, so unbind can still remove its listener after
   * the matching activity field has been nulled.
   */
  private View btnLoginView;

  private View llLoginWxView;

  private View llLoginQqView;

  private View btnFindpassView;

  private View btnRegisterView;

  private View wxLoginTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and puts the quoted description in the message.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.etUsertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'etUsertel'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    View view;
    // Views with a click handler are found once, cast into the activity field, kept here and then
    // given a listener, so all three steps share the same view object.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap sends one login rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "field 'llLoginWx' and method 'onViewClicked'");
    target.llLoginWx = Utils.castView(view, R.id.ll_login_wx, "field 'llLoginWx'", LinearLayout.class);
    llLoginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_qq, "field 'llLoginQq' and method 'onViewClicked'");
    target.llLoginQq = Utils.castView(view, R.id.ll_login_qq, "field 'llLoginQq'", LinearLayout.class);
    llLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_findpass, "field 'btnFindpass' and method 'onViewClicked'");
    target.btnFindpass = Utils.castView(view, R.id.btn_findpass, "field 'btnFindpass'", TextView.class);
    btnFindpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wx_login_tv only gets a click handler and has no activity field, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.wx_login_tv, "method 'onViewClicked'");
    wxLoginTvView = view;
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
    LoginActivity target = this.target;
    // Clearing target before anything else makes a later unbind throw instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
    target.etUsertel = null;
    target.tvPhone = null;
    target.etPassword = null;
    target.tvPassword = null;
    target.btnLogin = null;
    target.llLoginWx = null;
    target.llLoginQq = null;
    target.btnFindpass = null;
    target.btnRegister = null;

    // Listeners are removed as well as fields, because each anonymous listener holds the activity
    // and a view could outlive it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llLoginWxView.setOnClickListener(null);
    llLoginWxView = null;
    llLoginQqView.setOnClickListener(null);
    llLoginQqView = null;
    btnFindpassView.setOnClickListener(null);
    btnFindpassView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    wxLoginTvView.setOnClickListener(null);
    wxLoginTvView = null;
  }
}
