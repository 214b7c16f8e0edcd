/*
 * Binds the balance TextView, and sends clicks on the tv_wallet view to
 * NewPayActivity.onViewClicked through a debouncing listener. The wallet view is kept in a field
 * only so that unbind can take its listener off again, and unbind also nulls the activity's
 * balance field.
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

public class NewPayActivity_ViewBinding implements Unbinder {
  private NewPayActivity target;

  /**
   * Kept only so that unbind can remove the listener attached below.
   */
  private View tvWalletView;

  @UiThread
  public NewPayActivity_ViewBinding(NewPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPayActivity_ViewBinding(final NewPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap opens the wallet once.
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
    NewPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // The listener holds the activity through the captured target, so removing it drops that
    // reference.
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
  }
}
