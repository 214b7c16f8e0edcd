package com.sytatro.fengxin.util;

import android.os.SystemClock;

/** Tells a second tap within half a second from a real one. */
public class FastClickUtil {

    private static long lastClick = -1000;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
