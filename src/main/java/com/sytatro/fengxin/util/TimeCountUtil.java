/*
 * Counts down on a button. The constructor saves the button's label, each tick disables the button
 * and shows the whole seconds left, and the finish re-enables it with the saved label.
 */
package com.sytatro.fengxin.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/** Counts down on the "get code" button: disabled, showing the seconds left, until it may be asked again. */
public class TimeCountUtil extends CountDownTimer {

    private final Activity activity;
    private final Button button;
    private final CharSequence text;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division drops the fraction, so 59,999 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        // Skipped when the activity is closing, so its views are left untouched.
        if (!activity.isFinishing()) {
            button.setEnabled(true);
            button.setText(text);
        }
    }
}
