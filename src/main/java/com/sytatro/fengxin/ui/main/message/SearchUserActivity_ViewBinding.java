/*
 * Connects SearchUserActivity's search box and empty label to their views, and routes taps on
 * tv_search to onViewClicked. unbind nulls the fields and removes that click listener. The tapped
 * view is kept in a field of this class so the listener can still be removed after the activity's
 * fields are cleared.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  /**
   * This reference exists only so unbind can detach the click listener.
   */
  private View tvSearchView;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // search starts one search, not two.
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
    SearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvEmpty = null;

    // Removing the listener before dropping the reference means a later tap can no longer call
    // into the unbound activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
