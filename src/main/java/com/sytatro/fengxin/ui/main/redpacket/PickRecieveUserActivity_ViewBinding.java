/*
 * Binds PickRecieveUserActivity's view fields from its layout and sends taps on the tv_right view
 * to onViewClicked. The constructor fills the fields in one pass, and unbind clears them and the
 * click listener.
 */
package com.sytatro.fengxin.ui.main.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.hyphenate.easeui.widget.EaseSidebar;

public class PickRecieveUserActivity_ViewBinding implements Unbinder {
  private PickRecieveUserActivity target;

  private View tvRightView;

  @UiThread
  public PickRecieveUserActivity_ViewBinding(PickRecieveUserActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickRecieveUserActivity_ViewBinding(final PickRecieveUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Kept so that unbind can take the click listener off this view later.
    tvRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
    target.floatingHeader = Utils.findRequiredViewAsType(source, R.id.floating_header, "field 'floatingHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickRecieveUserActivity target = this.target;
    // A second call to unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etSeach = null;
    target.list = null;
    target.sidebar = null;
    target.floatingHeader = null;

    // Removing the listener stops the view from holding a reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
