/*
 * Connects MoneyActivity's bound field and click handler to its layout. The constructor looks up
 * the balance text view and three clickable views, and it routes each click through a debouncing
 * listener to target.onClick. unbind reverses all of it. The one-argument constructor binds
 * against the activity window's decor view, so it needs the content view to be set already.
 */
package com.sytatro.fengxin.ui.main.mine.pay.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class MoneyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private MoneyActivity target;

    /**
     * Kept so that unbind can remove the listener it set on each clickable view.
     */
    private View view2131231960;
    private View view2131232081;
    private View view2131231187;

    @UiThread
    public MoneyActivity_ViewBinding(MoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the error names the field.
        target.tvMoneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoneyView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'onClick'");
        view2131231960 = view;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
        view2131232081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131231187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyActivity target = this.target;
        // A second unbind fails here, so views are never released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoneyView = null;

        // Removing the listeners stops a released activity from receiving clicks through them.
        view2131231960.setOnClickListener(null);
        view2131231960 = null;
        view2131232081.setOnClickListener(null);
        view2131232081 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
    }
}
