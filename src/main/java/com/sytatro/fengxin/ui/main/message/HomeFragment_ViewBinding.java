/*
 * Binds HomeFragment's annotated view fields to views found under the given root, and sends clicks
 * on seven of them to onViewClicked through debouncing listeners. The constructor looks up each id
 * as a required view and casts it to the field's type, failing if the id is missing or the type
 * differs. The clickable views are kept in their own fields so unbind can remove their listeners.
 * unbind also nulls every target field and may run only once.
 */
package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.sytatro.fengxin.widget.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View viewQuanLiao;
  private View viewFriendCircle;
  private View viewMyQuan;
  private View viewToSearch;
  private View viewBtnAdd;
  private View viewSearchLy;
  private View viewMoreLy;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_quan_liao, "field 'btnQuanLiao' and method 'onViewClicked'");
    target.btnQuanLiao = Utils.castView(view, R.id.btn_quan_liao, "field 'btnQuanLiao'", TextView.class);
    viewQuanLiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_friend_circle, "field 'btnFriendCircle' and method 'onViewClicked'");
    target.btnFriendCircle = Utils.castView(view, R.id.btn_friend_circle, "field 'btnFriendCircle'", TextView.class);
    viewFriendCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_quan, "field 'btnMyQuan' and method 'onViewClicked'");
    target.btnMyQuan = Utils.castView(view, R.id.btn_my_quan, "field 'btnMyQuan'", TextView.class);
    viewMyQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_search, "field 'ivToSearch' and method 'onViewClicked'");
    target.ivToSearch = Utils.castView(view, R.id.iv_to_search, "field 'ivToSearch'", ImageView.class);
    viewToSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_add, "field 'ivBtnAdd' and method 'onViewClicked'");
    target.ivBtnAdd = Utils.castView(view, R.id.iv_btn_add, "field 'ivBtnAdd'", ImageView.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handling; they are only looked up and cast.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.fragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'fragmentPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_ly, "field 'searchLy' and method 'onViewClicked'");
    target.searchLy = Utils.castView(view, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    viewSearchLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ly, "field 'moreLy' and method 'onViewClicked'");
    target.moreLy = Utils.castView(view, R.id.more_ly, "field 'moreLy'", LinearLayout.class);
    viewMoreLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_iv, "field 'moreIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnQuanLiao = null;
    target.btnFriendCircle = null;
    target.btnMyQuan = null;
    target.ivToSearch = null;
    target.ivBtnAdd = null;
    target.llTopView = null;
    target.fragmentPager = null;
    target.searchLy = null;
    target.moreLy = null;
    target.topRl = null;
    target.moreIv = null;

    viewQuanLiao.setOnClickListener(null);
    viewQuanLiao = null;
    viewFriendCircle.setOnClickListener(null);
    viewFriendCircle = null;
    viewMyQuan.setOnClickListener(null);
    viewMyQuan = null;
    viewToSearch.setOnClickListener(null);
    viewToSearch = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewSearchLy.setOnClickListener(null);
    viewSearchLy = null;
    viewMoreLy.setOnClickListener(null);
    viewMoreLy = null;
  }
}
