/*
 * Binds MineFragment's views and clicks. The constructor finds each required view under the
 * fragment's inflated root and assigns the five fields. It wires six views to the fragment's
 * onClick through debouncing listeners and keeps each of those views so unbind can detach its
 * listener. unbind nulls the fragment's fields, removes all six listeners and throws if called a
 * second time.
 */
package com.sytatro.fengxin.ui.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * The first holds llMyInfo's view; the next five hold the click-only views in the order the
     * constructor wires them.
     */
    private View view2131231370;
    private View view2131232064;
    private View view2131231326;
    private View view2131232108;
    private View view2131232116;
    private View view2131232110;

    /**
     * There is only a constructor with an explicit root; MineFragment passes the view it inflated
     * in getLayout.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // A single local is reused for each lookup before the view is copied into its own field.
        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", RoundedImageView.class);
        target.iv_ercode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'iv_ercode'", ImageView.class);
        // llMyInfo is both a field and a click target, so it is found once as a View and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.llMyInfo, "field 'llMyInfo' and method 'onClick'");
        target.llMyInfo = Utils.castView(view, R.id.llMyInfo, "field 'llMyInfo'", LinearLayout.class);
        view2131231370 = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps into one, so a double
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final so the anonymous listener can reach it; the clicked view's id
                // selects the case in the fragment's switch.
                target.onClick(clicked);
            }
        });
        // Click-only views have no fragment field and are kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        view2131232064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pay, "method 'onClick'");
        view2131231326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_collect, "method 'onClick'");
        view2131232108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_photo, "method 'onClick'");
        view2131232116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_expression, "method 'onClick'");
        view2131232110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after its layout is torn down.
        target.tvName = null;
        target.tvAccount = null;
        target.ivHeader = null;
        target.iv_ercode = null;
        target.llMyInfo = null;

        // Each listener is removed before its view is dropped, so the view no longer refers to the
        // fragment through target.
        view2131231370.setOnClickListener(null);
        view2131231370 = null;
        view2131232064.setOnClickListener(null);
        view2131232064 = null;
        view2131231326.setOnClickListener(null);
        view2131231326 = null;
        view2131232108.setOnClickListener(null);
        view2131232108 = null;
        view2131232116.setOnClickListener(null);
        view2131232116 = null;
        view2131232110.setOnClickListener(null);
        view2131232110 = null;
    }
}
