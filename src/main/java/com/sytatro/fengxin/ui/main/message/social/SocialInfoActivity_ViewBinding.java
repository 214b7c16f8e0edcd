/*
 * Binds SocialInfoActivity's views. The constructor finds each required view by id under the given
 * root and assigns it to the activity's field. unbind nulls those fields again.
 */
package com.sytatro.fengxin.ui.main.message.social;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SocialInfoActivity_ViewBinding implements Unbinder {
    private SocialInfoActivity target;

    @UiThread
    public SocialInfoActivity_ViewBinding(SocialInfoActivity target) {
        // With no root given, views are searched under the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SocialInfoActivity_ViewBinding(SocialInfoActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type; the string names the
        // field in that error.
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
        target.tv_resouse = Utils.findRequiredViewAsType(source, R.id.tv_resouse, "field 'tv_resouse'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.layoutCommentGroup = Utils.findRequiredViewAsType(source, R.id.layout_comment_group, "field 'layoutCommentGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialInfoActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sign = null;
        target.tv_resouse = null;
        target.tv_num = null;
        target.layoutCommentGroup = null;
    }
}
