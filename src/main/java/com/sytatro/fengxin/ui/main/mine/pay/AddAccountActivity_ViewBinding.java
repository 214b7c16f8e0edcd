/*
 * Binds the add-account layout's views into AddAccountActivity's fields and sends clicks on the
 * get-code label and the submit button to the activity's onViewClicked. Those two views are also
 * kept here, so that unbind can remove their listeners. Every lookup is required, so the layout
 * must contain each id that is bound here. unbind clears the fields and the listeners, and a
 * second call throws.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * view2131231987 keeps the get-code label and view2131231826 keeps the submit button, so unbind
   * can remove their click listeners.
   */
  private View view2131231987;

  private View view2131231826;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Uses the decor view, so the layout must be set before binding; loadViewLayout calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTipTv = Utils.findRequiredViewAsType(source, R.id.phone_tip_tv, "field 'phoneTipTv'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // tvGetCode is both a field and a click target, so it is fetched as a View first and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131231987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call onViewClicked, which switches on the view id to decide between
        // requesting a code and submitting.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the id is absent or has another type, so a layout change
    // breaks binding at startup, not later.
    target.edAccountNum = Utils.findRequiredViewAsType(source, R.id.ed_account_num, "field 'edAccountNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_user_name = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'ed_user_name'", EditText.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_phone_tip = Utils.findRequiredViewAsType(source, R.id.ll_phone_tip, "field 'll_phone_tip'", LinearLayout.class);
    target.etMobileView = Utils.findRequiredViewAsType(source, R.id.et_mobile_num, "field 'etMobileView'", EditText.class);
    target.payTypeRb1 = Utils.findRequiredViewAsType(source, R.id.pay_type_rb1, "field 'payTypeRb1'", RadioButton.class);
    target.payTypeRb2 = Utils.findRequiredViewAsType(source, R.id.pay_type_rb2, "field 'payTypeRb2'", RadioButton.class);
    target.payTypeRg = Utils.findRequiredViewAsType(source, R.id.pay_type_rg, "field 'payTypeRg'", RadioGroup.class);
    target.alipayAccountEt = Utils.findRequiredViewAsType(source, R.id.alipay_account_et, "field 'alipayAccountEt'", EditText.class);
    target.alipayNameEt = Utils.findRequiredViewAsType(source, R.id.alipay_name_et, "field 'alipayNameEt'", EditText.class);
    target.alipayRl = Utils.findRequiredViewAsType(source, R.id.alipay_rl, "field 'alipayRl'", LinearLayout.class);
    target.bankRl = Utils.findRequiredViewAsType(source, R.id.bank_rl, "field 'bankRl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTipTv = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.edAccountNum = null;
    target.submitTv = null;
    target.ed_user_name = null;
    target.tv_right = null;
    target.ll_phone_tip = null;
    target.etMobileView = null;
    target.payTypeRb1 = null;
    target.payTypeRb2 = null;
    target.payTypeRg = null;
    target.alipayAccountEt = null;
    target.alipayNameEt = null;
    target.alipayRl = null;
    target.bankRl = null;

    // Clearing the listeners releases the anonymous classes that captured the activity.
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
  }
}
