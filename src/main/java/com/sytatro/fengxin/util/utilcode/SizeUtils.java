/*
 * Converts dp to pixels, rounding to nearest: 3 dp at density 2.75 is 8.25 + 0.5, truncated to 8.
 */
package com.sytatro.fengxin.util.utilcode;

import com.sytatro.fengxin.MyApplication;

/** Unit conversion. */
public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * MyApplication.getInstance().getResources().getDisplayMetrics().density + 0.5f);
    }
}
