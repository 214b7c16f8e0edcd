/*
 * Looks up the profile screen's views in a root view, stores them in MyInfoActivity's fields and
 * sends clicks on six of them to the activity's OnClick method. The six clickable views are also
 * kept in this object's own fields so that unbind can remove their listeners. Binding must happen
 * after the activity's layout exists, because each required lookup throws if its id is missing.
 * unbind then clears the activity's fields and the listeners, and it refuses to run a second time.
 */
package com.sytatro.fengxin.ui.main.mine.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * view2131231213 keeps the header image so unbind can remove its click listener; the other five
   * view fields do the same for the sign, nick, sex, address and qcode rows.
   */
  private View view2131231213;

  private View view2131231339;

  private View view2131231324;

  private View view2131231337;

  private View view2131231297;

  private View view2131231328;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_qcode = Utils.findRequiredViewAsType(source, R.id.tv_qcode, "field 'tv_qcode'", TextView.class);
    // ivHeader is both a field and a click target, so it is fetched as a plain View and then cast;
    // the cast throws if the layout holds another type under this id.
    view = Utils.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'OnClick'");
    target.ivHeader = Utils.castView(view, R.id.ivHeader, "field 'ivHeader'", RoundedImageView.class);
    view2131231213 = view;
    // A debouncing listener drops a click that arrives before the previous debounced click has
    // been released, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same OnClick with the clicked view, so OnClick has to
        // tell the rows apart by view id.
        target.OnClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sign, "field 'layout_sign' and method 'OnClick'");
    target.layout_sign = Utils.castView(view, R.id.layout_sign, "field 'layout_sign'", LinearLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // The nick, sex, address and qcode rows have a click handler but no activity field, so only
    // this object holds a reference to them.
    view = Utils.findRequiredView(source, R.id.layout_nick, "method 'OnClick'");
    view2131231324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'OnClick'");
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'OnClick'");
    view2131231297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qcode, "method 'OnClick'");
    view2131231328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_sign = null;
    target.tv_qcode = null;
    target.ivHeader = null;
    target.tvSex = null;
    target.tv_address = null;
    target.layout_sign = null;
    target.mainLayout = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the activity.
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231324.setOnClickListener(null);
    view2131231324 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131231297.setOnClickListener(null);
    view2131231297 = null;
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
  }
}
