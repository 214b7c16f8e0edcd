package com.sytatro.fengxin.widget.paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** A dialog at the bottom of the screen holding the given view (the pay-password view). */
public class DialogWidget extends Dialog {

    public DialogWidget(Activity activity, View view) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
