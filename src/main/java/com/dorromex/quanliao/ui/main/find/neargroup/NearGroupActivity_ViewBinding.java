/*
 * Binds NearGroupActivity's three view fields by id and clears them again in unbind().
 */
package com.dorromex.quanliao.ui.main.find.neargroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearGroupActivity_ViewBinding implements Unbinder {
  private NearGroupActivity target;

  @UiThread
  public NearGroupActivity_ViewBinding(NearGroupActivity target) {
    // When no source view is given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearGroupActivity_ViewBinding(NearGroupActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or its view has
    // another type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearGroupActivity target = this.target;
    // unbind() works only once: target is cleared before the fields, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mRefreshLayout = null;
    target.etSeach = null;
  }
}
