/*
 * Binds the activity's annotated view fields to views found under a root view, and routes clicks
 * on the right-hand text to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls every bound field and
 * detaches the click listener, and it can run only once.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class NiuNiuGameActivity_ViewBinding implements Unbinder {
  private NiuNiuGameActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvRightView;

  @UiThread
  public NiuNiuGameActivity_ViewBinding(NiuNiuGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NiuNiuGameActivity_ViewBinding(final NiuNiuGameActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up as a plain view first because it serves both the tvRight field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkedRecycle = Utils.findRequiredViewAsType(source, R.id.checked_recycle, "field 'checkedRecycle'", RecyclerView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.memberRecycle = Utils.findRequiredViewAsType(source, R.id.member_recycle, "field 'memberRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiuNiuGameActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.checkedRecycle = null;
    target.etSeach = null;
    target.memberRecycle = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
