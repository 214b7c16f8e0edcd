/*
 * Shows a short toast of the given text with the application context.
 */
package com.sytatro.fengxin.util;

import android.widget.Toast;

import com.sytatro.fengxin.MyApplication;

public class ToastUtil {

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
