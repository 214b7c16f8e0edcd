/*
 * Binds SendRedpackActivity's views from a root view into its fields and routes clicks on the back
 * icon, the receiver row and the send button to the activity's onViewClicked. The constructor must
 * succeed before unbind runs. unbind clears the same fields, detaches the three listeners through
 * separately kept view references and may run only once.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SendRedpackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared.
   */
  private SendRedpackActivity target;

  /**
   * The three clicked views are held here so unbind can remove their listeners after it has nulled
   * the target's fields.
   */
  private View boundImgBack;

  private View boundLlCanReceiveUser;

  private View boundSendRedPacket;

  @UiThread
  public SendRedpackActivity_ViewBinding(SendRedpackActivity target) {
    // Searches the whole window's decor view, so each required id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRedpackActivity_ViewBinding(final SendRedpackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found; the description names the field and the
    // click method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    boundImgBack = view;
    // Debouncing drops a repeat click that arrives before the main thread re-enables clicks, so a
    // fast double tap on send reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.etRedMoney = Utils.findRequiredViewAsType(source, R.id.et_red_money, "field 'etRedMoney'", EditText.class);
    target.etRedContent = Utils.findRequiredViewAsType(source, R.id.et_red_content, "field 'etRedContent'", EditText.class);
    target.etRedCount = Utils.findRequiredViewAsType(source, R.id.et_red_count, "field 'etRedCount'", EditText.class);
    target.tvCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tvCheckUser'", TextView.class);
    target.userRecycle = Utils.findRequiredViewAsType(source, R.id.user_recycle, "field 'userRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_can_receive_user, "field 'llCanReceiveUser' and method 'onViewClicked'");
    target.llCanReceiveUser = Utils.castView(view, R.id.ll_can_receive_user, "field 'llCanReceiveUser'", LinearLayout.class);
    boundLlCanReceiveUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInputMoney = Utils.findRequiredViewAsType(source, R.id.tv_input_money, "field 'tvInputMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_red_packet, "field 'sendRedPacket' and method 'onViewClicked'");
    target.sendRedPacket = Utils.castView(view, R.id.send_red_packet, "field 'sendRedPacket'", TextView.class);
    boundSendRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_red_count = Utils.findRequiredViewAsType(source, R.id.ll_red_count, "field 'll_red_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendRedpackActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etRedMoney = null;
    target.etRedContent = null;
    target.etRedCount = null;
    target.tvCheckUser = null;
    target.userRecycle = null;
    target.llCanReceiveUser = null;
    target.tvInputMoney = null;
    target.sendRedPacket = null;
    target.ll_red_count = null;

    boundImgBack.setOnClickListener(null);
    boundImgBack = null;
    boundLlCanReceiveUser.setOnClickListener(null);
    boundLlCanReceiveUser = null;
    boundSendRedPacket.setOnClickListener(null);
    boundSendRedPacket = null;
  }
}
