package com.sytatro.fengxin.util.utilcode;

import android.content.Intent;

import com.sytatro.fengxin.MyApplication;

/** Starting screens from code that holds no activity. */
public class ActivityUtils {

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
