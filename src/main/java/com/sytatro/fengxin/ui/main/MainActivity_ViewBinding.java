package com.sytatro.fengxin.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View findHeadlineView;

  private View findLotteryView;

  private View findGameView;

  private View findNearDynamicView;

  private View findNearGroupView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", RadioGroup.class);
    target.tabMessage = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'tabMessage'", RadioButton.class);
    target.discoverBar = Utils.findRequiredViewAsType(source, R.id.discover_bar, "field 'discoverBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.find_headline, "method 'onClick'");
    findHeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_lottery, "method 'onClick'");
    findLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_game, "method 'onClick'");
    findGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_near_dynamic, "method 'onClick'");
    findNearDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_near_group, "method 'onClick'");
    findNearGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabs = null;
    target.tabMessage = null;
    target.discoverBar = null;

    findHeadlineView.setOnClickListener(null);
    findHeadlineView = null;
    findLotteryView.setOnClickListener(null);
    findLotteryView = null;
    findGameView.setOnClickListener(null);
    findGameView = null;
    findNearDynamicView.setOnClickListener(null);
    findNearDynamicView = null;
    findNearGroupView.setOnClickListener(null);
    findNearGroupView = null;
  }
}
