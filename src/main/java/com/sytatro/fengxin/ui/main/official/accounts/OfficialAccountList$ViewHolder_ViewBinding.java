/*
 * Fills the four views of one official-account row from that row's view and clears them on unbind.
 * OfficialAccountList.ViewHolder triggers it by calling ButterKnife.bind on itself with the row
 * view.
 */
package com.sytatro.fengxin.ui.main.official.accounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.hyphenate.easeui.widget.EaseImageView;

public class OfficialAccountList$ViewHolder_ViewBinding implements Unbinder {
  private OfficialAccountList.ViewHolder target;

  /**
   * There is no one-argument form because a holder has no window; the row view is always passed
   * in.
   */
  @UiThread
  public OfficialAccountList$ViewHolder_ViewBinding(OfficialAccountList.ViewHolder target, View source) {
    this.target = target;

    // The avatar in item_account must be an EaseImageView, since the list later sets its shape
    // type; any other class fails this cast.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", EaseImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialAccountList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.stateTv = null;
    target.nameTv = null;
    target.introTv = null;
  }
}
