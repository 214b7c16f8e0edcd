/*
 * Connects RedRecordActivity's annotated fields to the views in its layout. Clicks on the receive
 * tab, the send tab and the right-hand label are routed to the activity's onClick. Every lookup is
 * required, so the activity's layout must already be set when the constructor runs. unbind clears
 * each assigned field and detaches the three click listeners.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class RedRecordActivity_ViewBinding implements Unbinder {
  private RedRecordActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View view2131232023;
  private View view2131232024;
  private View view2131232056;

  @UiThread
  public RedRecordActivity_ViewBinding(RedRecordActivity target) {
    // Binds against the window's decor view, which is why the content view has to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedRecordActivity_ViewBinding(final RedRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the description text, when the id is
    // absent from the layout. The same view is then cast to TextView and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_my_receive, "field 'tvMyReceive' and method 'onClick'");
    target.tvMyReceive = Utils.castView(view, R.id.tv_my_receive, "field 'tvMyReceive'", TextView.class);
    view2131232023 = view;
    // The debouncing listener drops clicks that follow too closely on one already handled. It then
    // passes the clicked view to onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.tv_my_send, "field 'tvMySend' and method 'onClick'");
    target.tvMySend = Utils.castView(view, R.id.tv_my_send, "field 'tvMySend'", TextView.class);
    view2131232024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131232056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyReceive = null;
    target.viewOne = null;
    target.tvMySend = null;
    target.viewTwo = null;
    target.viewpager = null;
    target.tvRight = null;
    target.ivRight = null;

    // Removing the listeners means these views no longer reach the activity through the anonymous
    // listener classes.
    view2131232023.setOnClickListener(null);
    view2131232023 = null;
    view2131232024.setOnClickListener(null);
    view2131232024 = null;
    view2131232056.setOnClickListener(null);
    view2131232056 = null;
  }
}
