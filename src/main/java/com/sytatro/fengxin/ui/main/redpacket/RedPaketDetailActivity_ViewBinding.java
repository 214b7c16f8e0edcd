/*
 * Binds RedPaketDetailActivity's views from a root view into its fields and routes clicks on the
 * back button and the see-price text to the activity's onViewClicked. The constructor looks up
 * each required view by id and assigns it. unbind later clears those same fields and detaches the
 * two click listeners, so it must follow a successful construction and can run only once.
 */
package com.sytatro.fengxin.ui.main.redpacket;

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
import com.makeramen.roundedimageview.RoundedImageView;

public class RedPaketDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private RedPaketDetailActivity target;

  /**
   * The two clicked views are kept apart from the target's fields so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View boundBtnBack;

  private View boundSeePrice;

  @UiThread
  public RedPaketDetailActivity_ViewBinding(RedPaketDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPaketDetailActivity_ViewBinding(final RedPaketDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    boundBtnBack = view;
    // Debouncing drops a repeat click that arrives before the main thread re-enables clicks; both
    // views pass the clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_price, "field 'seePrice' and method 'onViewClicked'");
    target.seePrice = Utils.castView(view, R.id.see_price, "field 'seePrice'", TextView.class);
    boundSeePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tvRedTitle'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
    target.tvReceiveResult = Utils.findRequiredViewAsType(source, R.id.tv_receive_result, "field 'tvReceiveResult'", TextView.class);
    target.redReceiveRecycle = Utils.findRequiredViewAsType(source, R.id.red_receive_recycle, "field 'redReceiveRecycle'", RecyclerView.class);
    target.ll_recieved_sum_money = Utils.findRequiredViewAsType(source, R.id.ll_recieved_sum_money, "field 'll_recieved_sum_money'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The ll_title_bar view is stored in the titleBar field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPaketDetailActivity target = this.target;
    // A second unbind fails at once rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.seePrice = null;
    target.userHead = null;
    target.tvUserNickname = null;
    target.tvRedTitle = null;
    target.tvRedMoney = null;
    target.tvReceiveResult = null;
    target.redReceiveRecycle = null;
    target.ll_recieved_sum_money = null;
    target.tv_tip = null;
    target.titleBar = null;

    boundBtnBack.setOnClickListener(null);
    boundBtnBack = null;
    boundSeePrice.setOnClickListener(null);
    boundSeePrice = null;
  }
}
