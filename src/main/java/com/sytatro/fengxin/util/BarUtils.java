package com.sytatro.fengxin.util;

import android.view.View;
import android.view.ViewGroup;

/** Status bar helpers. */
public class BarUtils {

    /** Adds the status bar's height to the view's top margin. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp != null) {
            lp.topMargin += height;
            view.setLayoutParams(lp);
        }
    }
}
