/*
 * Binds MyGroupsActivity's views. The one-argument constructor searches the activity window's
 * decor view. The two-argument form fills llSearchGroup, groupRecycle and refreshView and sends
 * clicks on the search row to onViewClicked. unbind clears those fields and the stored listener
 * once; a second call throws IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  /**
   * Holds the search row only so unbind can remove its click listener.
   */
  private View view2131231409;

  @UiThread
  public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
    // Lookups run against the decor view, so the content view must already be set, as
    // loadViewLayout does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupsActivity_ViewBinding(final MyGroupsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_group, "field 'llSearchGroup' and method 'onViewClicked'");
    target.llSearchGroup = Utils.castView(view, R.id.ll_search_group, "field 'llSearchGroup'", LinearLayout.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupRecycle = Utils.findRequiredViewAsType(source, R.id.group_recycle, "field 'groupRecycle'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupsActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the code below from touching the
    // nulled view2131231409.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchGroup = null;
    target.groupRecycle = null;
    target.refreshView = null;

    view2131231409.setOnClickListener(null);
    view2131231409 = null;
  }
}
