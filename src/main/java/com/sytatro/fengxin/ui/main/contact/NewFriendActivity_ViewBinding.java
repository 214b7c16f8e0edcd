/*
 * Attaches NewFriendActivity to its views. For tvRight, llToSearch, llPhoneCotact, tvFriend and
 * tvGroup, it looks up the view, casts it into the activity's field, and sends clicks to
 * onViewClicekd through a debouncing listener. lineOne, lineTwo and applyViewpager are looked up
 * without listeners. Each clickable view is also kept in its own View field so unbind can detach
 * its listener after clearing the activity's fields. unbind works once per binding; after that
 * target is null and another call throws IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

/**
 * 联系人——新的朋友界面
 */
public class NewFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private NewFriendActivity target;

  /**
   * Each of the five View fields holds one clickable view bound below (this one tvRight) only so
   * unbind can clear its listener.
   */
  private View view2131232056;

  private View view2131231421;

  private View view2131231988;

  private View view2131231986;

  private View view2131231401;

  @UiThread
  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // The decor view is the search root, so setContentView must run before binding, as
    // loadViewLayout does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // If tv_right is missing or is not a TextView, findRequiredView or castView throws with this
    // description, naming both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicekd'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131232056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicekd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_search, "field 'llToSearch' and method 'onViewClicekd'");
    target.llToSearch = Utils.castView(view, R.id.ll_to_search, "field 'llToSearch'", LinearLayout.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicekd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_cotact, "field 'llPhoneCotact' and method 'onViewClicekd'");
    target.llPhoneCotact = Utils.castView(view, R.id.ll_phone_cotact, "field 'llPhoneCotact'", LinearLayout.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicekd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'onViewClicekd'");
    target.tvFriend = Utils.castView(view, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    view2131231986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicekd(p0);
      }
    });
    // The underlines are bound as plain View, so they need neither a cast nor a listener.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicekd'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    view2131231988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicekd(p0);
      }
    });
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.applyViewpager = Utils.findRequiredViewAsType(source, R.id.apply_viewpager, "field 'applyViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails on the check above rather than on the View fields
    // nulled below.
    this.target = null;

    target.tvRight = null;
    target.llToSearch = null;
    target.llPhoneCotact = null;
    target.tvFriend = null;
    target.lineOne = null;
    target.tvGroup = null;
    target.lineTwo = null;
    target.applyViewpager = null;

    // Each anonymous listener captured target. Detaching them keeps the views from reaching the
    // activity after unbind.
    view2131232056.setOnClickListener(null);
    view2131232056 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231986.setOnClickListener(null);
    view2131231986 = null;
    view2131231988.setOnClickListener(null);
    view2131231988 = null;
  }
}
