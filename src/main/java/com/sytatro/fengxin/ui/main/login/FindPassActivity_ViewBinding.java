/*
 * Connects FindPassActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, and a lookup throws if a required view is missing or has
 * the wrong type. It assigns the fields and attaches listeners that forward clicks to
 * onViewClicked. unbind undoes all of this and works only once per binding.
 */
package com.sytatro.fengxin.ui.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class FindPassActivity_ViewBinding implements Unbinder {
  private FindPassActivity target;

  /**
   * These three views are kept so unbind can remove their listeners; img_back and btn_login have
   * no field on the target, so these references are the only ones held for them.
   */
  private View viewBtnCode;
  private View viewImgBack;
  private View viewBtnLogin;

  @UiThread
  public FindPassActivity_ViewBinding(FindPassActivity target) {
    // Binds against the window's decor view, so the activity must have called setContentView
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPassActivity_ViewBinding(final FindPassActivity target, View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'username'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // btn_code is both a field and a click source, so it is found once as a View, then cast for
    // the field and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has reset it
    // after the previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'etAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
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
    FindPassActivity target = this.target;
    // The first unbind clears target, so a second call throws here instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.et_code = null;
    target.et_password = null;
    target.btnCode = null;
    target.etAgainPassword = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // stop referring to it.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
