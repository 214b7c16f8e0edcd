package com.sytatro.fengxin.ui.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

/**
 * Connects StrangerUserInfoActivity's eleven annotated views to its layout. Five of them (the back
 * image, head image and three buttons) also get click listeners that forward to onViewClicked. The
 * two-argument constructor looks each view up by id under source; views with listeners are also
 * kept in this class's own fields so unbind can detach them. The one-argument constructor uses the
 * window's decor view as source. unbind nulls all eleven activity fields, removes the five
 * listeners and throws if called twice.
 */
public class StrangerUserInfoActivity_ViewBinding implements Unbinder {
  private StrangerUserInfoActivity target;

  /**
   * Only views that received listeners are stored here; the six display-only views need nothing to
   * undo except nulling their activity fields.
   */
  private View imgBackView;
  private View ivUserHeadView;
  private View btnAddToContractView;
  private View btnAddToBlackView;
  private View btnTousuView;

  @UiThread
  public StrangerUserInfoActivity_ViewBinding(StrangerUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrangerUserInfoActivity_ViewBinding(final StrangerUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing. castView then
    // checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener passes the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. These text views get
    // no listener, so no View field is kept for them.
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvUserQrcode = Utils.findRequiredViewAsType(source, R.id.tv_user_qrcode, "field 'tvUserQrcode'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvUserSignature = Utils.findRequiredViewAsType(source, R.id.tv_user_signature, "field 'tvUserSignature'", TextView.class);
    target.tvSearchFrom = Utils.findRequiredViewAsType(source, R.id.tv_search_from, "field 'tvSearchFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_contract, "field 'btnAddToContract' and method 'onViewClicked'");
    target.btnAddToContract = Utils.castView(view, R.id.btn_add_to_contract, "field 'btnAddToContract'", TextView.class);
    btnAddToContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The blacklist and complaint buttons are wired like the others, even though onViewClicked has
    // no case for their ids.
    view = Utils.findRequiredView(source, R.id.btn_add_to_black, "field 'btnAddToBlack' and method 'onViewClicked'");
    target.btnAddToBlack = Utils.castView(view, R.id.btn_add_to_black, "field 'btnAddToBlack'", TextView.class);
    btnAddToBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tousu, "field 'btnTousu' and method 'onViewClicked'");
    target.btnTousu = Utils.castView(view, R.id.btn_tousu, "field 'btnTousu'", TextView.class);
    btnTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender icon is display-only and is bound the same way as the text views.
    target.iv_user_gender = Utils.findRequiredViewAsType(source, R.id.iv_user_gender, "field 'iv_user_gender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrangerUserInfoActivity target = this.target;
    // The first unbind clears target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivUserHead = null;
    target.tvUserNickname = null;
    target.tvUserQrcode = null;
    target.tvUserAddress = null;
    target.tvUserSignature = null;
    target.tvSearchFrom = null;
    target.btnAddToContract = null;
    target.btnAddToBlack = null;
    target.btnTousu = null;
    target.iv_user_gender = null;

    // Removing the listeners drops their captured reference to the activity; the View fields are
    // then cleared as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    btnAddToContractView.setOnClickListener(null);
    btnAddToContractView = null;
    btnAddToBlackView.setOnClickListener(null);
    btnAddToBlackView = null;
    btnTousuView.setOnClickListener(null);
    btnTousuView = null;
  }
}
