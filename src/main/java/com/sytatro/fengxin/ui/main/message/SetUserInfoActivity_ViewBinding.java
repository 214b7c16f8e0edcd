/*
 * Connects SetUserInfoActivity's six annotated views to its layout and routes their clicks to
 * onViewClicked. The two-argument constructor finds each view by id under source, casts it into
 * the matching activity field, keeps its own reference and attaches a ButterKnife
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * source. unbind reverses all of this and may be called only once.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.hyphenate.easeui.widget.EaseSwitchButton;

public class SetUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SetUserInfoActivity target;

  /**
   * Stored apart from the activity fields so that unbind can still detach the listeners after it
   * has nulled those fields.
   */
  private View llSetMarkView;
  private View switchNotHeSeeView;
  private View switchNotSeeHimView;
  private View switchJionBlackListView;
  private View llTousuView;
  private View btnDeleteFriendView;

  @UiThread
  public SetUserInfoActivity_ViewBinding(SetUserInfoActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserInfoActivity_ViewBinding(final SetUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names this field
    // and method. A missing view therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.ll_set_mark, "field 'llSetMark' and method 'onViewClicked'");
    // castView checks the view against LinearLayout, so a layout that declares a different view
    // type for this id fails here.
    target.llSetMark = Utils.castView(view, R.id.ll_set_mark, "field 'llSetMark'", LinearLayout.class);
    llSetMarkView = view;
    // Forwards the clicked view itself, so onViewClicked can switch on its id. All six listeners
    // share that single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three switches are bound with the same four steps; each keeps its EaseSwitchButton type.
    view = Utils.findRequiredView(source, R.id.switch_not_he_see, "field 'switchNotHeSee' and method 'onViewClicked'");
    target.switchNotHeSee = Utils.castView(view, R.id.switch_not_he_see, "field 'switchNotHeSee'", EaseSwitchButton.class);
    switchNotHeSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_not_see_him, "field 'switchNotSeeHim' and method 'onViewClicked'");
    target.switchNotSeeHim = Utils.castView(view, R.id.switch_not_see_him, "field 'switchNotSeeHim'", EaseSwitchButton.class);
    switchNotSeeHimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_jion_black_list, "field 'switchJionBlackList' and method 'onViewClicked'");
    target.switchJionBlackList = Utils.castView(view, R.id.switch_jion_black_list, "field 'switchJionBlackList'", EaseSwitchButton.class);
    switchJionBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tousu, "field 'llTousu' and method 'onViewClicked'");
    target.llTousu = Utils.castView(view, R.id.ll_tousu, "field 'llTousu'", LinearLayout.class);
    llTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button is last; by the end, all six fields named in the activity's @OnClick list
    // have listeners.
    view = Utils.findRequiredView(source, R.id.btn_delete_friend, "field 'btnDeleteFriend' and method 'onViewClicked'");
    target.btnDeleteFriend = Utils.castView(view, R.id.btn_delete_friend, "field 'btnDeleteFriend'", TextView.class);
    btnDeleteFriendView = view;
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
    SetUserInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llSetMark = null;
    target.switchNotHeSee = null;
    target.switchNotSeeHim = null;
    target.switchJionBlackList = null;
    target.llTousu = null;
    target.btnDeleteFriend = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    llSetMarkView.setOnClickListener(null);
    llSetMarkView = null;
    switchNotHeSeeView.setOnClickListener(null);
    switchNotHeSeeView = null;
    switchNotSeeHimView.setOnClickListener(null);
    switchNotSeeHimView = null;
    switchJionBlackListView.setOnClickListener(null);
    switchJionBlackListView = null;
    llTousuView.setOnClickListener(null);
    llTousuView = null;
    btnDeleteFriendView.setOnClickListener(null);
    btnDeleteFriendView = null;
  }
}
