/*
 * Binds the views of GroupDetailActivity's layout into the activity's fields and sends clicks on
 * four of those views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id. Three of the clickable views are also stored in activity fields, while the save
 * button is bound for its click only. Each clickable view is also kept in a field of this binding
 * so that unbind can detach its listener. unbind clears the activity's fields and these
 * references, and it works once: a second call throws.
 */
package com.sytatro.fengxin.ui.main.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener; the same view is also in
   * target.tvGroupAdmin, but unbind nulls that field before reaching this one.
   */
  private View tvGroupAdminView;

  private View btnQuitView;

  private View btnDissolveView;

  /**
   * The activity has no field for the save button, so this is the only reference the binding holds
   * to it.
   */
  private View btnSaveView;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Uses the window's decor view as the root so that lookups cover the whole window; the layout
    // must already be set, or the required views are not found and the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view by id and casts it; the quoted text names the field in the error raised
    // when the view is missing or of another type.
    target.tvMembers = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMembers'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etName'", EditText.class);
    target.etAbout = Utils.findRequiredViewAsType(source, R.id.et_group_about, "field 'etAbout'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group_admin, "field 'tvGroupAdmin' and method 'onViewClicked'");
    target.tvGroupAdmin = Utils.castView(view, R.id.tv_group_admin, "field 'tvGroupAdmin'", TextView.class);
    tvGroupAdminView = view;
    // The debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same handler, and the view passed in is the only thing
        // that tells the four sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onViewClicked'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    btnQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dissolve, "field 'btnDissolve' and method 'onViewClicked'");
    target.btnDissolve = Utils.castView(view, R.id.btn_dissolve, "field 'btnDissolve'", Button.class);
    btnDissolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here; no activity field receives the save button.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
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
    GroupDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binding stops holding the activity even while the rest is being
    // cleared.
    this.target = null;

    target.tvMembers = null;
    target.etName = null;
    target.etAbout = null;
    target.tvGroupAdmin = null;
    target.btnQuit = null;
    target.btnDissolve = null;

    // Each anonymous listener captures target, so detaching the listeners is what releases the
    // activity from the views.
    tvGroupAdminView.setOnClickListener(null);
    tvGroupAdminView = null;
    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    btnDissolveView.setOnClickListener(null);
    btnDissolveView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
