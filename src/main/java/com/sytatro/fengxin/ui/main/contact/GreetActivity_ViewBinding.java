/*
 * Connects GreetActivity's fields and click handler to the views in its layout, and undoes that
 * link on unbind. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it on the activity; the back and save views also get a debounced click listener
 * that forwards to onViewClicked. Those two views are kept in fields so unbind can remove their
 * listeners after clearing the activity's references.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GreetActivity_ViewBinding implements Unbinder {
  private GreetActivity target;

  private View viewImgBack;

  private View viewTvRightBlue;

  @UiThread
  public GreetActivity_ViewBinding(GreetActivity target) {
    // An activity binds against its window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreetActivity_ViewBinding(final GreetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right_blue, "field 'tvRightBlue' and method 'onViewClicked'");
    target.tvRightBlue = Utils.castView(view, R.id.tv_right_blue, "field 'tvRightBlue'", TextView.class);
    viewTvRightBlue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GreetActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvRightBlue = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRightBlue.setOnClickListener(null);
    viewTvRightBlue = null;
  }
}
