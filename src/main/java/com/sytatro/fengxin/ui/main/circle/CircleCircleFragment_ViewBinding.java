/*
 * Connects CircleCircleFragment's annotated fields to views in the inflated layout and sends
 * clicks on the four labels and the search icon to its onViewClicked. The constructor looks up
 * each id in the source view and fails with an IllegalStateException naming the field if the view
 * is missing or of another type. unbind undoes all of it: it clears the target's fields, removes
 * the click listeners and drops its own references.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class CircleCircleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the flag that the bindings were already cleared.
   */
  private CircleCircleFragment target;

  /**
   * Click views are kept here as well, because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View btnGameView;
  private View btnCaiPiaoView;
  private View btnTouTiaoView;
  private View btnHandyServiceView;
  private View ivToSearchView;

  @UiThread
  public CircleCircleFragment_ViewBinding(final CircleCircleFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.btn_game, "field 'btnGame'", TextView.class);
    btnGameView = view;
    // The debouncing listener drops a rapid repeat click before forwarding it, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cai_piao, "field 'btnCaiPiao' and method 'onViewClicked'");
    target.btnCaiPiao = Utils.castView(view, R.id.btn_cai_piao, "field 'btnCaiPiao'", TextView.class);
    btnCaiPiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tou_tiao, "field 'btnTouTiao' and method 'onViewClicked'");
    target.btnTouTiao = Utils.castView(view, R.id.btn_tou_tiao, "field 'btnTouTiao'", TextView.class);
    btnTouTiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_handy_service, "field 'btnHandyService' and method 'onViewClicked'");
    target.btnHandyService = Utils.castView(view, R.id.btn_handy_service, "field 'btnHandyService'", TextView.class);
    btnHandyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_search, "field 'ivToSearch' and method 'onViewClicked'");
    target.ivToSearch = Utils.castView(view, R.id.iv_to_search, "field 'ivToSearch'", ImageView.class);
    ivToSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they only need the typed lookup.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragmentPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleCircleFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGame = null;
    target.btnCaiPiao = null;
    target.btnTouTiao = null;
    target.btnHandyService = null;
    target.ivToSearch = null;
    target.llTopView = null;
    target.fragmentPager = null;

    // Clearing each listener drops the anonymous listener's hold on the fragment once its view is
    // gone.
    btnGameView.setOnClickListener(null);
    btnGameView = null;
    btnCaiPiaoView.setOnClickListener(null);
    btnCaiPiaoView = null;
    btnTouTiaoView.setOnClickListener(null);
    btnTouTiaoView = null;
    btnHandyServiceView.setOnClickListener(null);
    btnHandyServiceView = null;
    ivToSearchView.setOnClickListener(null);
    ivToSearchView = null;
  }
}
