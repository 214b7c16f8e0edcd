/*
 * Connects FriendUserInfoActivity's eleven annotated fields to views in its layout and routes
 * debounced clicks on six of them to onViewClicked. The other five are only looked up. unbind
 * nulls every field and removes the six listeners.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class FriendUserInfoActivity_ViewBinding implements Unbinder {
  private FriendUserInfoActivity target;

  /**
   * These six saved views are the ones with click listeners, kept so unbind can detach them after
   * the target's fields are nulled.
   */
  private View imgBackView;

  private View ivUserHeadView;

  private View llSetMarkView;

  private View llFriendCircleView;

  private View tvMoreInfoView;

  private View llSendMsgView;

  @UiThread
  public FriendUserInfoActivity_ViewBinding(FriendUserInfoActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendUserInfoActivity_ViewBinding(final FriendUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView then throws if the view isn't the
    // field's class.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops taps that arrive right after another, so a double
    // tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is clickable as well as bound, so it takes the same three steps: find, cast
    // and save with a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and type-checks in one
    // call, and get no listener or saved view.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserQrcode = Utils.findRequiredViewAsType(source, R.id.tv_user_qrcode, "field 'tvUserQrcode'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // ll_set_mark must be a LinearLayout in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.ll_set_mark, "field 'llSetMark' and method 'onViewClicked'");
    target.llSetMark = Utils.castView(view, R.id.ll_set_mark, "field 'llSetMark'", LinearLayout.class);
    llSetMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image strip is only bound here, and FriendUserInfoActivity sets its adapter and layout
    // manager.
    target.circleInfoRecycle = Utils.findRequiredViewAsType(source, R.id.circle_info_recycle, "field 'circleInfoRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_friend_circle, "field 'llFriendCircle' and method 'onViewClicked'");
    target.llFriendCircle = Utils.castView(view, R.id.ll_friend_circle, "field 'llFriendCircle'", LinearLayout.class);
    llFriendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although the name suggests a TextView, tv_more_info is cast to LinearLayout, matching the
    // field's declared type, so the layout must use a LinearLayout under this id.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClicked'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", LinearLayout.class);
    tvMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_send_msg gets the same find, cast and listener steps as the other clickable rows.
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "field 'llSendMsg' and method 'onViewClicked'");
    target.llSendMsg = Utils.castView(view, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayout.class);
    llSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender icon is bound last, but the order of lookups doesn't matter as long as all finish
    // before processLogic reads the fields.
    target.iv_user_gender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'iv_user_gender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendUserInfoActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of touching
    // already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eleven fields drops the activity's references to its views after unbind.
    target.imgBack = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.tvUserQrcode = null;
    target.tvUserAddress = null;
    target.llSetMark = null;
    target.circleInfoRecycle = null;
    target.llFriendCircle = null;
    target.tvMoreInfo = null;
    target.llSendMsg = null;
    target.iv_user_gender = null;

    // Each listener is removed through its saved view, since the matching target field was nulled
    // above and can no longer reach it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    llSetMarkView.setOnClickListener(null);
    llSetMarkView = null;
    llFriendCircleView.setOnClickListener(null);
    llFriendCircleView = null;
    tvMoreInfoView.setOnClickListener(null);
    tvMoreInfoView = null;
    llSendMsgView.setOnClickListener(null);
    llSendMsgView = null;
  }
}
