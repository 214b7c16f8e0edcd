/*
 * Connects AssistantNoticeActivity's four annotated fields to views in its layout and routes
 * debounced clicks on img_back to onViewClicked. unbind nulls the fields and removes that
 * listener.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssistantNoticeActivity_ViewBinding implements Unbinder {
  private AssistantNoticeActivity target;

  /**
   * Only img_back has a click handler, so it is the one view kept here for unbind to detach.
   */
  private View imgBackView;

  @UiThread
  public AssistantNoticeActivity_ViewBinding(AssistantNoticeActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistantNoticeActivity_ViewBinding(final AssistantNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops taps that arrive right after another, so a quick
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the view is missing or not of the given class, so the
    // layout must hold a TextView, a RecyclerView and a SmartRefreshLayout under these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantNoticeActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recycleView = null;
    target.smartRefreshView = null;

    // The listener is removed through the saved view, since target.imgBack has already been set to
    // null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
