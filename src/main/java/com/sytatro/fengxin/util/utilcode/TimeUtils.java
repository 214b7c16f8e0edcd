/*
 * Formats a date with the given DateFormat. The pattern and zone are the caller's.
 */
package com.sytatro.fengxin.util.utilcode;

import java.text.DateFormat;
import java.util.Date;

/** Date formatting helpers. */
public class TimeUtils {

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
