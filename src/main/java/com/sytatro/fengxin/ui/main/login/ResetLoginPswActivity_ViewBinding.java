/*
 * Wires ResetLoginPswActivity's fields to views found by id under a root view, and routes clicks
 * on the back image and the submit text to its onViewClicked. The single-argument constructor uses
 * the window's decor view as that root. unbind undoes the wiring and may be called only once.
 */
package com.sytatro.fengxin.ui.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class ResetLoginPswActivity_ViewBinding implements Unbinder {
  private ResetLoginPswActivity target;

  private View imgBackView;

  private View submitTvView;

  @UiThread
  public ResetLoginPswActivity_ViewBinding(ResetLoginPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetLoginPswActivity_ViewBinding(final ResetLoginPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the message names the field
    // and method from the description string.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops further clicks until a posted re-enable runs on the main
    // thread, so a double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.oldPswEt = Utils.findRequiredViewAsType(source, R.id.old_psw_et, "field 'oldPswEt'", EditText.class);
    target.newPswEt = Utils.findRequiredViewAsType(source, R.id.new_psw_et, "field 'newPswEt'", EditText.class);
    target.repeatNewPswEt = Utils.findRequiredViewAsType(source, R.id.repeat_new_psw_et, "field 'repeatNewPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPswActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.oldPswEt = null;
    target.newPswEt = null;
    target.repeatNewPswEt = null;
    target.submitTv = null;
    target.tvTitle = null;

    // Clearing the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
