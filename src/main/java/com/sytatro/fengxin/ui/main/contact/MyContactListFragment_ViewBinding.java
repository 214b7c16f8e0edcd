/*
 * Connects a MyContactListFragment to its inflated views. The constructor looks up each required
 * view under source, stores it in the fragment's fields, and sends clicks on the search and add
 * icons to the fragment's onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fragment's view fields and detaching both listeners. It can run only once per
 * binding, because a second call finds target null and throws IllegalStateException.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.EaseContactList;

/**
 * 联系人列表界面
 */
public class MyContactListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have already been
   * released.
   */
  private MyContactListFragment target;

  /**
   * This field and view2131231223 keep the two clickable icons so unbind can still remove their
   * listeners after the fragment's own references are cleared.
   */
  private View view2131231275;

  private View view2131231223;

  @UiThread
  public MyContactListFragment_ViewBinding(final MyContactListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the quoted text names the
    // field and the method in the message, so a layout without this view fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.iv_to_search, "field 'ivToSearch' and method 'onViewClicked'");
    target.ivToSearch = Utils.castView(view, R.id.iv_to_search, "field 'ivToSearch'", ImageView.class);
    view2131231275 = view;
    // Both icons call the same onViewClicked with the clicked view, so any difference in handling
    // has to come from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_add, "field 'ivBtnAdd' and method 'onViewClicked'");
    target.ivBtnAdd = Utils.castView(view, R.id.iv_btn_add, "field 'ivBtnAdd'", ImageView.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", EaseContactList.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.ll_top_view = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContactListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind stops at the check above instead of
    // calling setOnClickListener on View fields that are already null.
    this.target = null;

    target.ivToSearch = null;
    target.ivBtnAdd = null;
    target.contactListView = null;
    target.contentContainer = null;
    target.mainLayout = null;
    target.ll_top_view = null;

    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
  }
}
