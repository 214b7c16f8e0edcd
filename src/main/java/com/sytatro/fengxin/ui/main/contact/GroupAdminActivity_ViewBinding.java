/*
 * Connects GroupAdminActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id under a root view and stores it in the activity's fields.
 * Each clickable view gets a DebouncingOnClickListener that forwards the click to onViewClicked,
 * which tells the views apart by id. unbind reverses this and may run only once.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GroupAdminActivity_ViewBinding implements Unbinder {
  private GroupAdminActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; rl_jinyan is the only
   * one also stored in an activity field.
   */
  private View rlJinyanView;

  private View rlGroupMsgView;

  private View rlGroupMemView;

  private View tvAdminView;

  private View tvSpecifyView;

  private View tvCopyView;

  private View tvOwnerView;

  private View rlNearShowView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs;
   * loadViewLayout binds right after setContentView.
   */
  @UiThread
  public GroupAdminActivity_ViewBinding(GroupAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAdminActivity_ViewBinding(final GroupAdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivMem = Utils.findRequiredViewAsType(source, R.id.iv_mem, "field 'ivMem'", ImageView.class);
    target.tvRightBlue = Utils.findRequiredViewAsType(source, R.id.tv_right_blue, "field 'tvRightBlue'", TextView.class);
    target.iv_near_show = Utils.findRequiredViewAsType(source, R.id.iv_near_show, "field 'iv_near_show'", ImageView.class);
    target.ivJinyan = Utils.findRequiredViewAsType(source, R.id.iv_jinyan, "field 'ivJinyan'", ImageView.class);
    // rl_jinyan is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_jinyan, "field 'rlJinyan' and method 'onViewClicked'");
    target.rlJinyan = Utils.castView(view, R.id.rl_jinyan, "field 'rlJinyan'", RelativeLayout.class);
    rlJinyanView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // This keeps a double tap from flipping a toggle twice and sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_msg, "method 'onViewClicked'");
    rlGroupMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_mem, "method 'onViewClicked'");
    rlGroupMemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "method 'onViewClicked'");
    tvAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specify, "method 'onViewClicked'");
    tvSpecifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner, "method 'onViewClicked'");
    tvOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_near_show, "method 'onViewClicked'");
    rlNearShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with IllegalStateException instead of touching
   * nulled fields. All fields are nulled and every listener removed so the views no longer reach
   * the activity. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMsg = null;
    target.ivMem = null;
    target.tvRightBlue = null;
    target.iv_near_show = null;
    target.ivJinyan = null;
    target.rlJinyan = null;

    rlJinyanView.setOnClickListener(null);
    rlJinyanView = null;
    rlGroupMsgView.setOnClickListener(null);
    rlGroupMsgView = null;
    rlGroupMemView.setOnClickListener(null);
    rlGroupMemView = null;
    tvAdminView.setOnClickListener(null);
    tvAdminView = null;
    tvSpecifyView.setOnClickListener(null);
    tvSpecifyView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvOwnerView.setOnClickListener(null);
    tvOwnerView = null;
    rlNearShowView.setOnClickListener(null);
    rlNearShowView = null;
  }
}
