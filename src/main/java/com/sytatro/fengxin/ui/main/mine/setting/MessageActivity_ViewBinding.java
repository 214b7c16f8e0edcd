/*
 * Connects the settings screen's views to its fields by id and routes taps on the three setting
 * rows and the back arrow to one onViewClicked handler. That handler tells the views apart by the
 * clicked view's id. Each required lookup throws if its id is missing from the layout. unbind
 * clears the fields and removes the four click listeners, and it fails if called twice.
 */
package com.sytatro.fengxin.ui.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.hyphenate.easeui.widget.EaseSwitchButton;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners even after the
   * activity's fields are cleared.
   */
  private View notificationView;

  private View voiceView;

  private View shakeView;

  private View backView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches under the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.notifySwitch = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'notifySwitch'", EaseSwitchButton.class);
    // The row is looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onViewClicked'");
    target.rlNotification = Utils.castView(view, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    notificationView = view;
    // The clicked view is passed on so the shared handler can switch on its id; the debouncing
    // listener drops a repeat tap that arrives before the previous tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.sw_voice, "field 'ivVoice'", EaseSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShake = Utils.findRequiredViewAsType(source, R.id.sw_shake, "field 'ivShake'", EaseSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_shake, "field 'rlShake' and method 'onViewClicked'");
    target.rlShake = Utils.castView(view, R.id.rl_shake, "field 'rlShake'", RelativeLayout.class);
    shakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back arrow is looked up only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call fails the check above.
    this.target = null;

    target.notifySwitch = null;
    target.rlNotification = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.ivShake = null;
    target.rlShake = null;
    target.tv1 = null;
    target.tvTitle = null;

    notificationView.setOnClickListener(null);
    notificationView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    shakeView.setOnClickListener(null);
    shakeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
