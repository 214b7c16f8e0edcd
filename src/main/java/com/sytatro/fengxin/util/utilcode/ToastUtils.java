package com.sytatro.fengxin.util.utilcode;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sytatro.fengxin.MyApplication;

/** Short toasts that may be asked for from any thread (the chat SDK calls back on its own threads). */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(final CharSequence text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
