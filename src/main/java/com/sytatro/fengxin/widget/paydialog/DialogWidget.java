package com.sytatro.fengxin.widget.paydialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** A dialog showing the given view (the pay-password view). */
public class DialogWidget extends Dialog {

    public DialogWidget(Activity activity, View view) {
        super(activity);
        setContentView(view);
    }
}
