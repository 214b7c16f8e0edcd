/*
 * Returns the display width in pixels from the application's display metrics.
 */
package com.sytatro.fengxin.util.utilcode;

import com.sytatro.fengxin.MyApplication;

/** Screen size. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
