/*
 * Looks up every view an AccountDetailActivity needs by resource id, stores each in the activity's
 * fields, and sends clicks on the back image, the search image and the three option rows to the
 * activity's single onViewClicked(View). The binding keeps the activity and the five clickable
 * views so that unbind() can later clear the fields and detach the listeners. It must be built
 * after the layout is set, because every lookup is required and throws if its id is absent.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private AccountDetailActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the activity's own imgBack field
   * is cleared separately.
   */
  private View imgBackView;

  private View ivSearchView;

  private View op1LyView;

  private View op2LyView;

  private View op3LyView;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Searches the window's decor view, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view's type against ImageView and reports the same field name if
    // it does not match.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click handlers call the same method, so the activity must tell the views apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.op1Tv = Utils.findRequiredViewAsType(source, R.id.op1_tv, "field 'op1Tv'", TextView.class);
    target.op1Iv = Utils.findRequiredViewAsType(source, R.id.op1_iv, "field 'op1Iv'", ImageView.class);
    // Each option row pairs a TextView and an ImageView inside a LinearLayout; only the layout
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.op1_ly, "field 'op1Ly' and method 'onViewClicked'");
    target.op1Ly = Utils.castView(view, R.id.op1_ly, "field 'op1Ly'", LinearLayout.class);
    op1LyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.op2Tv = Utils.findRequiredViewAsType(source, R.id.op2_tv, "field 'op2Tv'", TextView.class);
    target.op2Iv = Utils.findRequiredViewAsType(source, R.id.op2_iv, "field 'op2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.op2_ly, "field 'op2Ly' and method 'onViewClicked'");
    target.op2Ly = Utils.castView(view, R.id.op2_ly, "field 'op2Ly'", LinearLayout.class);
    op2LyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.op3Tv = Utils.findRequiredViewAsType(source, R.id.op3_tv, "field 'op3Tv'", TextView.class);
    target.op3Iv = Utils.findRequiredViewAsType(source, R.id.op3_iv, "field 'op3Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.op3_ly, "field 'op3Ly' and method 'onViewClicked'");
    target.op3Ly = Utils.castView(view, R.id.op3_ly, "field 'op3Ly'", LinearLayout.class);
    op3LyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // If this last lookup throws, the fields bound above have already been set on the activity.
    target.opLy = Utils.findRequiredViewAsType(source, R.id.op_ly, "field 'opLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.imgBack = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.titleBar = null;
    target.recycleView = null;
    target.smartRefreshView = null;
    target.op1Tv = null;
    target.op1Iv = null;
    target.op1Ly = null;
    target.op2Tv = null;
    target.op2Iv = null;
    target.op2Ly = null;
    target.op3Tv = null;
    target.op3Iv = null;
    target.op3Ly = null;
    target.opLy = null;

    // Each anonymous listener captures the activity, so removing them stops the views from holding
    // on to it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    op1LyView.setOnClickListener(null);
    op1LyView = null;
    op2LyView.setOnClickListener(null);
    op2LyView = null;
    op3LyView.setOnClickListener(null);
    op3LyView = null;
  }
}
