package com.sytatro.fengxin.util;

import android.view.View;
import android.view.ViewGroup;

/** Status bar helpers. */
public class BarUtils {

    /** Pushes the view down by the height of the status bar. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += height;
        view.setLayoutParams(params);
    }
}
