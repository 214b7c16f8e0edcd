package com.sytatro.fengxin.util.utilcode;

import android.app.Activity;
import android.content.Intent;

import org.apache.http.message.BasicNameValuePair;

/** Small app-wide helpers. */
public class Utils {

    /** Starts the activity with each pair as a String extra. */
    public static void start_Activity(Activity activity, Class<?> cls, BasicNameValuePair... pairs) {
        Intent intent = new Intent(activity, cls);
        for (BasicNameValuePair pair : pairs) {
            intent.putExtra(pair.getName(), pair.getValue());
        }
        activity.startActivity(intent);
    }
}
