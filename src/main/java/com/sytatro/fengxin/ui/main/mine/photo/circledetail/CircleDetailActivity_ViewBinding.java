/*
 * Wires CircleDetailActivity's views for Butter Knife: the constructor looks up each required view
 * in the layout, stores nine of them in the activity's fields, and hooks the like label and the
 * send button to the activity's onViewClicked. unbind later undoes all of it. Both views share
 * that one handler, so onViewClicked has to tell them apart by view id.
 */
package com.sytatro.fengxin.ui.main.mine.photo.circledetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  private View tvLikeView;

  private View btnSendView;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // With no explicit root, the activity's decor view is searched, so the layout must already be
    // set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_like is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field and kept in tvLikeView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.llComments = Utils.findRequiredViewAsType(source, R.id.ll_comments, "field 'llComments'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // btn_send gets a listener but no field, so if the view is missing, the error message names
    // only the method.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    btnSendView = view;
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
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.llImages = null;
    target.tvTime = null;
    target.tvLike = null;
    target.tvLikes = null;
    target.llComments = null;
    target.etComment = null;

    // Clearing the listeners drops the anonymous classes that hold the final target reference.
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
