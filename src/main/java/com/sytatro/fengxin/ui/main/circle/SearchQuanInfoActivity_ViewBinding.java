/*
 * Connects SearchQuanInfoActivity's search field and result grid to their views by id, and clears
 * those references again on unbind. The one-argument constructor looks the views up in the
 * activity window's decor view. Utils.findRequiredViewAsType fails if a view is missing or of the
 * wrong type.
 */
package com.sytatro.fengxin.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatro.fengxin.R;

public class SearchQuanInfoActivity_ViewBinding implements Unbinder {
    private SearchQuanInfoActivity target;

    @UiThread
    public SearchQuanInfoActivity_ViewBinding(SearchQuanInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchQuanInfoActivity_ViewBinding(SearchQuanInfoActivity target, View source) {
        this.target = target;

        target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
        target.moreInfoRecycle = Utils.findRequiredViewAsType(source, R.id.more_info_recycle, "field 'moreInfoRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchQuanInfoActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchInfo = null;
        target.moreInfoRecycle = null;
    }
}
