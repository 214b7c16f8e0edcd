/*
 * Finds the search screen's input box, cancel button, list and refresh layout by id and stores
 * them in the AccountSearchActivity fields. The cancel button's clicks go to the activity's
 * onViewClicked(). unbind() clears the fields and the listener, and it may be called only once.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountSearchActivity_ViewBinding implements Unbinder {
  private AccountSearchActivity target;

  private View btnCancelView;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public AccountSearchActivity_ViewBinding(AccountSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSearchActivity_ViewBinding(final AccountSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type.
    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the no-argument onViewClicked(), since only one view is clickable here.
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSearchActivity target = this.target;
    // A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchInfo = null;
    target.btnCancel = null;
    target.recycleView = null;
    target.smartRefreshView = null;

    // Removing the listener drops the cancel button's reference to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
