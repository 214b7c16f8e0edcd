package com.sytatro.fengxin.util;

import android.view.View;
import android.view.ViewGroup;

/** Status bar helpers. */
public class BarUtils {

    /** Adds the status bar's height to the view's top margin (for screens drawn under the status bar). */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += height;
            view.setLayoutParams(params);
        }
    }
}
