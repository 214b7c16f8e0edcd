/*
 * Returns the current display width in pixels, from the application's resources.
 */
package com.sytatro.fengxin.util;

import com.sytatro.fengxin.MyApplication;

public class ScreenUtil {

    public static int getDisplayWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
