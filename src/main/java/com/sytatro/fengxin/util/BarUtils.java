package com.sytatro.fengxin.util;

import android.view.View;
import android.view.ViewGroup;

/** Status-bar helpers. */
public class BarUtils {

    /** Adds the status bar's height to the view's top margin. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (id > 0 && lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += view.getResources().getDimensionPixelSize(id);
            view.setLayoutParams(lp);
        }
    }
}
