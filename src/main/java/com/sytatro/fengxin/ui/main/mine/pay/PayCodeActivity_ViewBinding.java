/*
 * Binds the nickname TextView and the QR ImageView into PayCodeActivity, and unbind nulls both
 * fields.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  @UiThread
  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    // Uses the decor view as the lookup root, so this only works after setContentView; a missing
    // id throws with the field name in its message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCodeActivity_ViewBinding(PayCodeActivity target, View source) {
    this.target = target;

    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCodeActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCodeName = null;
    target.ivCode = null;
  }
}
