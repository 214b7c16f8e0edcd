/*
 * Connects ChooseAccountActivity's list, refresh layout and title button to the layout, and sends
 * title-button clicks to onViewClicked. The constructor fills the activity's fields from the
 * source view. unbind nulls those fields and detaches the stored button's listener, so that
 * listener no longer references the activity.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseAccountActivity_ViewBinding implements Unbinder {
  private ChooseAccountActivity target;

  private View view2131232056;

  @UiThread
  public ChooseAccountActivity_ViewBinding(ChooseAccountActivity target) {
    // Searches the window decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAccountActivity_ViewBinding(final ChooseAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not of the given class, naming the field.
    target.account_recycle = Utils.findRequiredViewAsType(source, R.id.account_recycle, "field 'account_recycle'", SlideRecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view2131232056 = view;
    // Drops repeat taps that arrive before the first is handled.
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
    ChooseAccountActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account_recycle = null;
    target.smartRefreshView = null;
    target.tv_right = null;

    view2131232056.setOnClickListener(null);
    view2131232056 = null;
  }
}
