/*
 * Looks up the payment-password screen's widgets by id and stores them into the activity's fields.
 * It also sends taps on the get-code and submit views to the activity's single onViewClicked
 * handler. unbind reverses all of this: it nulls the fields, detaches both listeners and clears
 * the target, so a second call throws.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  private SetPayPwdActivity target;

  /**
   * Kept only so unbind can detach the click listener it installs.
   */
  private View tvGetCodeView;

  private View submitTvView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.etMobileNum = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'etMobileNum'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Both clickable views forward to the same onViewClicked, so that method must tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPayPswEt = Utils.findRequiredViewAsType(source, R.id.new_pay_psw_et, "field 'newPayPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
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
    SetPayPwdActivity target = this.target;
    // Bindings can be released only once; a second call fails instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.etMobileNum = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.newPayPswEt = null;
    target.submitTv = null;

    // Detaching the listener drops the anonymous class's reference to the activity before the view
    // reference is released.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
