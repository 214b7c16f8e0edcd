/*
 * Wires the views of OfficialAccountsActivity's layout into the activity's fields, and routes
 * clicks on the back, search and add icons to its single onViewClicked method. A constructor must
 * run on the UI thread once the layout is in place, because each view is looked up by id under a
 * root view. unbind() later reverses that work: it clears the fields and detaches the three click
 * listeners it kept references to.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class OfficialAccountsActivity_ViewBinding implements Unbinder {
  private OfficialAccountsActivity target;

  /**
   * Kept only so unbind() can remove the click listeners from these three views; the other bound
   * views need no handle here.
   */
  private View imgBackView;
  private View ivSearchView;
  private View ivAddView;

  @UiThread
  public OfficialAccountsActivity_ViewBinding(OfficialAccountsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialAccountsActivity_ViewBinding(final OfficialAccountsActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView fails with an error naming this field and
    // method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All three icons share
    // target.onViewClicked, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", OfficialAccountList.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAccountsActivity target = this.target;
    // A second unbind() call fails here, since target is cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.titleBar = null;
    target.contactListView = null;
    target.contentContainer = null;
    target.searchEt = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
