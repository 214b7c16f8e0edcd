/*
 * Connects RegisterActivity to its layout: the constructor looks up et_usertel and iv_cam, assigns
 * them to the activity's fields, and wires iv_cam and btn_code to its OnClick through debouncing
 * listeners, while unbind reverses all of it. The one-argument constructor binds against the
 * window's decor view, so setContentView must have run first.
 */
package com.sytatro.fengxin.ui.main.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivCamView;

  private View btnCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_usertel = Utils.findRequiredViewAsType(source, R.id.et_usertel, "field 'et_usertel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cam, "field 'iv_cam' and method 'OnClick'");
    target.iv_cam = Utils.castView(view, R.id.iv_cam, "field 'iv_cam'", ImageView.class);
    ivCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "method 'OnClick'");
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * A second call throws, because target is nulled on the first; the listeners are removed so
   * these views no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_usertel = null;
    target.iv_cam = null;

    ivCamView.setOnClickListener(null);
    ivCamView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
