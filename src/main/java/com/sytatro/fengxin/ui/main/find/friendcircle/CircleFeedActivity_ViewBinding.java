/*
 * Connects the views of CircleFeedActivity to its fields and connects the send icon to
 * onViewClicked. Each view is looked up in the given view tree, which is the window's decor view
 * when only the activity is passed; unbind then clears everything it set.
 */
package com.sytatro.fengxin.ui.main.find.friendcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFeedActivity_ViewBinding implements Unbinder {
  private CircleFeedActivity target;

  private View sendIvView;

  @UiThread
  public CircleFeedActivity_ViewBinding(CircleFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleFeedActivity_ViewBinding(final CircleFeedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup by id throws if the view is missing or has the wrong type, so the layout must
    // contain all of these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.editBody = Utils.findRequiredView(source, R.id.editTextBody, "field 'editBody'");
    target.etComment = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'etComment'", EditText.class);
    // The send icon is not stored on the activity; it is kept in sendIvView only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.sendIv, "method 'onViewClicked'");
    sendIvView = view;
    // A rapid second tap is ignored while the first is still being handled, so onViewClicked is
    // not called twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFeedActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.editBody = null;
    target.etComment = null;

    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
