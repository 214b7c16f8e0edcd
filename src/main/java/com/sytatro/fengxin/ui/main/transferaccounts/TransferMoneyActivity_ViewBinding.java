/*
 * Connects TransferMoneyActivity's annotated view fields and its click handler to the laid-out
 * views, and later clears them. The constructor finds each required view by id and assigns it to
 * the activity's field. It also gives five clickable views listeners that all forward to
 * onViewClicked. Each clickable view is also saved in its own field so unbind can detach its
 * listener.
 */
package com.sytatro.fengxin.ui.main.transferaccounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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
import com.makeramen.roundedimageview.RoundedImageView;

public class TransferMoneyActivity_ViewBinding implements Unbinder {
  private TransferMoneyActivity target;

  private View viewAlipay;

  private View viewWechat;

  private View viewYu;

  private View viewConfirm;

  private View viewBank;

  /**
   * Binds against the activity's window decor view, so each id below is searched for within the
   * whole window.
   */
  @UiThread
  public TransferMoneyActivity_ViewBinding(TransferMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the find and cast calls throw at bind time
   * instead of leaving a null field.
   */
  @UiThread
  public TransferMoneyActivity_ViewBinding(final TransferMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RoundedImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", AmountEditText.class);
    target.etTransInstruction = Utils.findRequiredViewAsType(source, R.id.et_trans_instruction, "field 'etTransInstruction'", EditText.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckBox.class);
    target.tvYu = Utils.findRequiredViewAsType(source, R.id.tv_yu, "field 'tvYu'", TextView.class);
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    // One view serves as the rlAlipay field and as the click source, and is kept in viewAlipay for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewAlipay = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onViewClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yu, "field 'rlYu' and method 'onViewClicked'");
    target.rlYu = Utils.castView(view, R.id.rl_yu, "field 'rlYu'", LinearLayout.class);
    viewYu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_bank has no activity field, only the click handler, so it is held solely in viewBank.
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onViewClicked'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and the listeners. A second call throws because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvUserNickname = null;
    target.etMoney = null;
    target.etTransInstruction = null;
    target.cbYe = null;
    target.tvYu = null;
    target.cbAlipay = null;
    target.rlAlipay = null;
    target.cbWechat = null;
    target.rlWechat = null;
    target.tvCanUseMoney = null;
    target.rlYu = null;
    target.btnConfirm = null;

    // Listeners are detached through the saved views, because the activity fields were nulled
    // above and rl_bank never had a field.
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewYu.setOnClickListener(null);
    viewYu = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
