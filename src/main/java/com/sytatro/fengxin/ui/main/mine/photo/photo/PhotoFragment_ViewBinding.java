/*
 * Binds PhotoFragment's refresh layout and RecyclerView from the fragment's inflated view, and
 * unbind sets both back to null.
 */
package com.sytatro.fengxin.ui.main.mine.photo.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  /**
   * Only this two-argument form exists: a fragment has no window of its own, so the caller passes
   * the root view it inflated. If either id is missing under that view, binding throws.
   */
  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rv = null;
  }
}
