/*
 * A ButterKnife binding for GroupRedActivity. It looks up the back button, title, tab layout and
 * pager as required views and stores them in the activity, and unbind clears them again. Calling
 * unbind a second time throws, because the target is nulled on the first call.
 */
package com.sytatro.fengxin.ui.main.contact.red;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GroupRedActivity_ViewBinding implements Unbinder {
  private GroupRedActivity target;

  @UiThread
  public GroupRedActivity_ViewBinding(GroupRedActivity target) {
    // With no root given, the window's decor view is used, so views anywhere in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRedActivity_ViewBinding(GroupRedActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRedActivity target = this.target;
    // The target is nulled right after this check, so a second unbind hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
