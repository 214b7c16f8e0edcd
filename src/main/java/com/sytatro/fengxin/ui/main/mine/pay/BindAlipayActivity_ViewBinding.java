/*
 * Connects BindAlipayActivity's view fields and click handling to its layout. The constructor
 * looks up the message text and both buttons in the source view and stores them into the
 * activity's fields. It routes clicks on both buttons to onViewClicked, and unbind reverses all of
 * this. The two View fields keep the clickable buttons so that unbind can detach their listeners.
 */
package com.sytatro.fengxin.ui.main.mine.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    private View view2131230822;
    private View view2131230892;

    @UiThread
    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        // With no source given, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type, naming the field in the
        // message.
        target.tvBindMsg = Utils.findRequiredViewAsType(source, R.id.tv_bind_msg, "field 'tvBindMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btnBindAlipay' and method 'onViewClicked'");
        target.btnBindAlipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btnBindAlipay'", TextView.class);
        view2131230822 = view;
        // The debounced listener drops repeat clicks that arrive before the first is handled, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unbind_alipay, "field 'btnUnbindAlipay' and method 'onViewClicked'");
        target.btnUnbindAlipay = Utils.castView(view, R.id.btn_unbind_alipay, "field 'btnUnbindAlipay'", TextView.class);
        view2131230892 = view;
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
        BindAlipayActivity target = this.target;
        // A second unbind fails fast because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBindMsg = null;
        target.btnBindAlipay = null;
        target.btnUnbindAlipay = null;

        // Detaching the listeners drops their references to the activity.
        view2131230822.setOnClickListener(null);
        view2131230822 = null;
        view2131230892.setOnClickListener(null);
        view2131230892 = null;
    }
}
