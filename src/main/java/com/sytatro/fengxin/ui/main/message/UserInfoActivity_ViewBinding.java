/*
 * Connects UserInfoActivity's annotated fields and its click handler to views in a layout. The
 * constructor finds each id under the given root, casts it to the field's type and assigns it. For
 * the ten clickable ids it also installs a debouncing listener that forwards to onViewClicked.
 * Those ten views are kept in fields so that unbind can detach their listeners later. unbind also
 * nulls every bound field, and it may run only once per binding.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A second unbind finds null and throws.
   */
  private UserInfoActivity target;

  /**
   * This and the nine view fields below hold the clickable views, kept only so that unbind can
   * remove their listeners.
   */
  private View view2131231187;

  private View view2131231278;

  private View view2131231412;

  private View view2131231384;

  private View view2131232017;

  private View view2131231411;

  private View view2131230816;

  private View view2131230815;

  private View view2131230891;

  private View view2131230884;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so every listed view must
    // exist. The description string names the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131231187 = view;
    // The listener passes the tapped view itself, so onViewClicked tells the ten views apart by
    // their ids. Debouncing filters repeated quick taps before they are forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept for
    // unbind.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.ivUserGender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'ivUserGender'", ImageView.class);
    target.tvUserQrcode = Utils.findRequiredViewAsType(source, R.id.tv_user_qrcode, "field 'tvUserQrcode'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_mark, "field 'llSetMark' and method 'onViewClicked'");
    target.llSetMark = Utils.castView(view, R.id.ll_set_mark, "field 'llSetMark'", LinearLayout.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.circleInfoRecycle = Utils.findRequiredViewAsType(source, R.id.circle_info_recycle, "field 'circleInfoRecycle'", RecyclerView.class);
    // The friend-circle row is bound for both its field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_friend_circle, "field 'llFriendCircle' and method 'onViewClicked'");
    target.llFriendCircle = Utils.castView(view, R.id.ll_friend_circle, "field 'llFriendCircle'", LinearLayout.class);
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClicked'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", LinearLayout.class);
    view2131232017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "field 'llSendMsg' and method 'onViewClicked'");
    target.llSendMsg = Utils.castView(view, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayout.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFriendInfo = Utils.findRequiredViewAsType(source, R.id.ll_friend_info, "field 'llFriendInfo'", LinearLayout.class);
    target.tvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'tvUserSignature'", TextView.class);
    target.tvSearchFrom = Utils.findRequiredViewAsType(source, R.id.tv_search_from, "field 'tvSearchFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_contract, "field 'btnAddToContract' and method 'onViewClicked'");
    target.btnAddToContract = Utils.castView(view, R.id.btn_add_to_contract, "field 'btnAddToContract'", TextView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_to_black, "field 'btnAddToBlack' and method 'onViewClicked'");
    target.btnAddToBlack = Utils.castView(view, R.id.btn_add_to_black, "field 'btnAddToBlack'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tousu, "field 'btnTousu' and method 'onViewClicked'");
    target.btnTousu = Utils.castView(view, R.id.btn_tousu, "field 'btnTousu'", TextView.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.strangeUserInfo = Utils.findRequiredViewAsType(source, R.id.strange_user_info, "field 'strangeUserInfo'", LinearLayout.class);
    // btn_set_more is the last clickable view, and its listener is stored for removal like the
    // other nine.
    view = Utils.findRequiredView(source, R.id.btn_set_more, "field 'btnSetMore' and method 'onViewClicked'");
    target.btnSetMore = Utils.castView(view, R.id.btn_set_more, "field 'btnSetMore'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four fields take part only in display and need no listener.
    target.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    target.mySignature = Utils.findRequiredViewAsType(source, R.id.tv_my_signature, "field 'mySignature'", TextView.class);
    target.userRemarkName = Utils.findRequiredViewAsType(source, R.id.tv_user_remarkname, "field 'userRemarkName'", TextView.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // Guards against a second unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so from here on the binding counts as released.
    this.target = null;

    // Nulls every bound field, so the activity no longer holds these views.
    target.imgBack = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.ivUserGender = null;
    target.tvUserQrcode = null;
    target.tvUserAddress = null;
    target.llSetMark = null;
    target.circleInfoRecycle = null;
    target.llFriendCircle = null;
    target.tvMoreInfo = null;
    target.llSendMsg = null;
    target.llFriendInfo = null;
    target.tvUserSignature = null;
    target.tvSearchFrom = null;
    target.btnAddToContract = null;
    target.btnAddToBlack = null;
    target.btnTousu = null;
    target.strangeUserInfo = null;
    target.btnSetMore = null;
    target.llSignature = null;
    target.mySignature = null;
    target.userRemarkName = null;
    target.llNickName = null;

    // Removes each click listener before dropping the view, so a late tap can no longer reach
    // onViewClicked.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131232017.setOnClickListener(null);
    view2131232017 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
