/*
 * Binds the lv_members ListView into GroupMembersActivity's list field, looking it up from the
 * window's decor view by default, so the layout must already be set. unbind nulls that field once;
 * a second call throws IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
  private GroupMembersActivity target;

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMembersActivity_ViewBinding(GroupMembersActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.lv_members, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
