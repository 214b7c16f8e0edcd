/*
 * Finds the activity's four bound views in a view tree, stores them in its fields, and clears
 * those fields again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup requires a view with that id and type to exist.
 */
package com.sytatro.fengxin.ui.main.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.iv_to_search = Utils.findRequiredViewAsType(source, R.id.iv_to_search, "field 'iv_to_search'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // unbind can run only once: the target is dropped here, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.iv_to_search = null;
    target.edit_search = null;
    target.mRefreshLayout = null;
  }
}
